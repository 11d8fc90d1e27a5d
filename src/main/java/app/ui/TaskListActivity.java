/*
 * Hosts the task list screen. onCreate registers the activity in the shared activity stack, wires
 * the header and grid, and loads page 0 through JsonRequestTask6, whose success and failure
 * callbacks are given this activity. openTask starts a type-specific screen with request code 5000
 * or, for Tencent tasks, schedules a points fetch via the LoginCheckHandler. onActivityResult
 * reads the MOVE extra of a RESULT_OK. A value of 300 passes the result up and finishes. A value
 * of 305, or a result without data for request 5000, clears the list and reloads from page 0.
 */
package app.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.receiver.InstallReveiver;

import java.util.ArrayList;

public class TaskListActivity extends FragmentActivity {
    /**
     * Set in onCreate and left unchanged by onDestroy, so it refers to the most recently created
     * activity, and openTask builds its intents from it.
     */
    static TaskListActivity instance;
    ProductListAdapter2 taskList;
    JsonRequestTask6 loadTask;
    GridViewWidget gridView;
    /**
     * Both load flags are reset to false whenever the list reloads from page 0.
     */
    boolean hasPendingLoad = false;
    /**
     * Created while the activity is constructed, so the delayed message 291 is handled on that
     * same thread.
     */
    LoginCheckHandler handler = new LoginCheckHandler(this);
    private IntentFilter packageFilter = null;
    private InstallReveiver installReceiver = null;
    boolean reloadPending = false;
    private boolean firstLoad = true;
    int pageIndex = 0;
    /**
     * Same value as the literal 5000 used by openTask and onActivityResult.
     */
    private final int requestCode = 5000;

    public TaskListActivity() {
    }

    public static TaskListActivity getInstance() {
        return instance;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // register this activity in the shared activity stack
        ActivityManager stack = ActivityManager.InstanceHolder.instance;
        // The first activity to register creates the shared list.
        if (stack.activities == null) {
            stack.activities = new ArrayList<>();
        }
        stack.activities.add(this);
        // This must come before setContentView, because Android rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Assigned before the tracker call, which receives the static field.
        instance = this;
        setContentView(R.layout.common_vertical_list_type1);
        ErrorMessages.Tracker.track(instance);
        packageFilter = new IntentFilter();
        packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
        ((TextView)findViewById(R.id.header_title)).setText(getResources().getString(
                R.string.mission_header));
        ((ImageView)findViewById(R.id.header_btn)).setOnClickListener(new BackClickListener16(this));
        gridView = (GridViewWidget)findViewById(R.id.grid_view);
        // firstLoad starts true for each new instance, so page 0 loads once per creation here.
        if(firstLoad)
        {
            firstLoad = false;
            loadPage(pageIndex);
        }
        gridView.setOnItemClickListener(new ItemClickListener6(this));
        gridView.setOnScrollListener(new LoadMoreScrollListener4(this));
    }

    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    final void loadPage(int pageNo)
    {
        // Replaces any earlier task reference. The page goes as a decimal string, and the success
        // callback also receives the number.
        loadTask = new JsonRequestTask6(instance,
                Integer.toString(pageNo),
                new SuccessCallback3(this, pageNo),
                new FailureCallback3(this));

        loadTask.execute();
    }

    protected final void reportTencentClick(int position) {
        MenuItem order = new MenuItem();
        order.orderNo = "Tencent";
        order.orderTitle = "M005";
        // The index is one-based, so for example position 2 gives "3".
        order.index = "" + (position + 1);
        taskList.items.add(order);
    }

    static void openTask(TaskListActivity activity, String index, String workType) {
        // A workType missing from codeToType gives null, and switching on a null enum throws
        // NullPointerException.
        switch (CategoryCodes.codeToType.get(workType)) {
            case Type_OX:
            case Type_TYPING:
            case Type_VOTE: {
                Intent intent = new Intent(instance, CartActivity.class);
                intent.putExtra("INDEX", index);
                intent.putExtra("WORKTYPE", workType);
                activity.startActivityForResult(intent, 5000);
                return;
            }
            case Type_PHOTO: {
                Intent intent = new Intent(instance, BackPressActivity.class);
                intent.putExtra("INDEX", index);
                intent.putExtra("WORKTYPE", workType);
                activity.startActivityForResult(intent, 5000);
                break;
            }
            case TYPE_TENCENT:
                // logged in: fetch points shortly, otherwise ask for a login first
                if (AccountDao.loadAccount(instance).getAccount_Name() != null) {
                    activity.handler.sendEmptyMessageDelayed(291, 1000L);
                    return;
                }
                // Without an account name the login screen opens and this list finishes, so
                // backing out of login does not return here.
                activity.startActivity(new Intent(instance, LoginActivity.class));
                activity.finish();
                return;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK, and every other result code is ignored.
        switch (resultCode) {
            default:
                return;

            case -1:
                if (data != null) {

                    // A MOVE key absent from the extras reads as 0 and falls to the default
                    // branch.
                    switch (data.getExtras().getInt("MOVE")) {
                        default:
                            break;

                        case 300:
                            // Hands the same data to this activity's caller before closing.
                            setResult(RESULT_OK, data);
                            finish();
                            return;

                        case 305:
                            // Reload sequence: reset paging, empty the adapter and refresh the
                            // grid before requesting page 0 again.
                            pageIndex = 0;
                            reloadPending = false;
                            hasPendingLoad = false;
                            taskList.items.items.clear();
                            taskList.notifyDataSetChanged();
                            loadPage(pageIndex);
                            break;
                    }
                } else {
                    // Without data, only request 5000, the code openTask uses, triggers the same
                    // reload.
                    switch (requestCode) {
                        default:
                            return;

                        case 5000:
                            pageIndex = 0;
                            reloadPending = false;
                            hasPendingLoad = false;
                            taskList.items.items.clear();
                            taskList.notifyDataSetChanged();
                            loadPage(pageIndex);
                            break;
                    }
                }
                break;
        }
    }
}
