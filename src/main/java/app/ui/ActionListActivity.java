/*
 * Shows a paged grid of task entries and reloads it when the detail screen returns. onCreate
 * registers the activity in the shared ActivityManager list, stores it as the static instance and
 * loads page 0 once through a ResponseTask that has success and failure runnables. Item clicks and
 * paging scrolls go to separate listeners. openDetails starts the detail screen with request code
 * 5000, and an OK result clears the adapter's items and loads page 0 again.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

public class ActionListActivity extends FragmentActivity {

    /**
     * Set in onCreate and read by getInstance; loadPage hands it to the task, so it must already
     * be set.
     */
    static ActionListActivity instance;
    ResponseTask loadTask;
    GridViewWidget gridView;
    TaskItemAdapter adapter;
    ActivityHandler handler = new ActivityHandler(this);
    /**
     * Reset to false when the list reloads after an OK detail result.
     */
    boolean loadingDone = false;
    private boolean firstLoad = true;
    int pageIndex = 0;
    private final int delayMillis = 5000;

    public ActionListActivity() {
    }

    public static ActionListActivity getInstance() {
        return instance;
    }

    public void onConfigurationChanged(Configuration config) {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any setup exception is only logged, so a failure partway leaves the screen without the
        // listeners that come after it.
        try {
            ActivityManager manager = ActivityManager.InstanceHolder.instance;
            // The shared list is created on first use, then each created activity is appended;
            // onDestroy removes it again.
            if (manager.activities == null) {
                manager.activities = new ArrayList();
            }
            manager.activities.add(this);

            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            instance = this;
            this.setContentView(R.layout.common_vertical_list_type1);
            ErrorMessages.Tracker.track(instance);
            TextView header = (TextView) this.findViewById(R.id.header_title);
            Resources res = this.getResources();
            String title = res.getString(R.string.action_header);
            header.setText(title);
            ImageView btn = (ImageView) this.findViewById(R.id.header_btn);
            btn.setOnClickListener(new BackButtonClickListener2(this));
            gridView = (GridViewWidget) this.findViewById(R.id.grid_view);
            // firstLoad makes sure only one initial load starts from this instance.
            if (firstLoad) {
                firstLoad = false;
                this.loadPage(pageIndex);
            }
            gridView.setOnItemClickListener(new ItemClickListener8(this));
            gridView.setOnScrollListener(new PagedScrollListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("ActionListActivity", String.valueOf(e.getMessage()));
        }
    }

    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }

    final void loadPage(int pageIndex) {
        // The page number travels as a decimal string, for example 0 becomes "0"; BannerRunnable
        // gets the same index as an int.
        loadTask = new ResponseTask(instance, Integer.toString(pageIndex),
                new BannerRunnable(this, pageIndex),
                new ShowPopUpRunnable4(this));
        loadTask.execute(new Void[0]);
    }

    // Appends a "Tencent" entry numbered after the given position to the adapter's list
    static void addTencentEntry(ActionListActivity activity, int position) {
        MenuItem entry = new MenuItem();
        entry.orderNo = "Tencent";
        entry.orderTitle = "M005";
        // The index is the position plus one as text, so position 4 gives "5".
        entry.index = "" + (position + 1);
        activity.adapter.taskList.add(entry);
    }

    // Opens the detail screen; its OK result reloads the list
    static void openDetails(ActionListActivity activity, String index, String workType) {
        Intent intent = new Intent(activity.getApplicationContext(), AdvertisingDetailsActivity.class);
        intent.putExtra("INDEX", index);
        intent.putExtra("WORKTYPE", workType);
        // 5000 is the request code that onActivityResult matches to reload the list.
        activity.startActivityForResult(intent, 5000);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK; any other result leaves the list untouched.
        if (resultCode != -1) {
            return;
        }

        switch (requestCode) {
            case 5000:
                this.pageIndex = 0;
                this.loadingDone = false;
                // Clearing before loading page 0 keeps the new first page from being appended
                // after stale rows; the adapter must already exist here.
                this.adapter.taskList.items.clear();
                this.adapter.notifyDataSetChanged();
                this.loadPage(0);
                break;
        }
    }
}
