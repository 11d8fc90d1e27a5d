/*
 * Screen that shows a paged grid list loaded by BoxListTask. On create it registers itself in the
 * shared ActivityManager and as the static instance, loads page 0 once, and attaches item-click
 * and scroll listeners to the grid. openDetail opens either the detail screen or LoginActivity
 * first, depending on whether the account table is empty. onActivityResult routes the results
 * back: a login result opens the detail screen, a MOVE of 300 passes the result up and finishes,
 * and a MOVE of 305 or a plain detail result clears the list and reloads from page 0.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

public class DianboxActivity extends FragmentActivity {
    /**
     * Set in onCreate and returned by getInstance; loadPage and openDetail's account check read it
     * rather than the activity they are given.
     */
    static DianboxActivity instance;
    GridViewWidget gridView;
    VerticalListAdapter adapter;
    BoxListTask loadTask;
    private final int detailRequestCode;
    private final int resultRequestCode;
    /**
     * Reset to false each time the list restarts from page 0.
     */
    boolean isLoadComplete = false;
    /**
     * Guards the initial page load in onCreate so it runs once per activity object.
     */
    private boolean firstLoad = true;
    /**
     * Page passed to loadPage at start; reset to 0 whenever the list is reloaded.
     */
    int pageIndex = 0;

    public static DianboxActivity getInstance() {
        return instance;
    }

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity, android.content.ComponentCallbacks
    public void onConfigurationChanged(Configuration configuration) {
    }

    public DianboxActivity() {
        this.detailRequestCode = 3000;
        this.resultRequestCode = 5000;
    }

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registers in the shared ActivityManager, creating its list on first use.
        ActivityManager activityStack = ActivityManager.InstanceHolder.instance;
        if (activityStack.activities == null) {
            activityStack.activities = new ArrayList<>();
        }
        activityStack.activities.add(this);
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView,
        // which is why it comes first.
        requestWindowFeature(1);
        // The static instance must be set before ErrorMessages.Tracker.track and loadPage, because
        // both read it.
        instance = this;
        setContentView(R.layout.common_vertical_list_type1);
        ErrorMessages.Tracker.track(instance);
        ((TextView) findViewById(R.id.header_title)).setText(getResources().getString(R.string.dianbox_header));
        ((ImageView) findViewById(R.id.header_btn)).setOnClickListener(new BackClickListener15(this));
        this.gridView = (GridViewWidget) findViewById(R.id.grid_view);
        if (this.firstLoad) {
            this.firstLoad = false;
            loadPage(this.pageIndex);
        }
        this.gridView.setOnItemClickListener(new ItemClickListener5(this));
        this.gridView.setOnScrollListener(new LoadMoreScrollListener3(this));
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the list that onCreate added it to.
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }

    final void loadPage(int i) {
        // The page number goes to BoxListTask as a decimal string, so page 2 becomes "2", while
        // BannerLoader gets the int itself.
        this.loadTask = new BoxListTask(getInstance(), Integer.toString(i), new BannerLoader(this, i), new ShowPopUpRunnable5(this), new ShowDialogRunnable5(this));
        this.loadTask.execute(new Void[0]);
    }

    // Opens the item's detail screen, going through verification first when required
    static void openDetail(DianboxActivity activity, String index) {
        // If no verification is required, the detail screen opens with 5000. Otherwise
        // LoginActivity opens with 3000, and its result opens the detail screen.
        if (!AccountDao.isAccountTableEmpty(instance)) {
            Intent intent = new Intent(activity.getApplicationContext(), DianboxDetailActivity.class);
            intent.putExtra("INDEX", index);
            activity.startActivityForResult(intent, 5000);
            return;
        }
        Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
        intent.putExtra("INDEX", index);
        intent.putExtra("TYPE", MenuType.DIANBOX);
        activity.startActivityForResult(intent, 3000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; results with any other code are ignored.
        if (resultCode == -1) {
            if (intent != null) {
                // After verification (3000), the detail screen opens with the INDEX returned by
                // LoginActivity.
                switch (requestCode) {
                    case 3000:
                        Intent detailIntent = new Intent(getApplicationContext(), DianboxDetailActivity.class);
                        detailIntent.putExtra("INDEX", intent.getExtras().getString("INDEX"));
                        startActivityForResult(detailIntent, 5000);
                        break;
                }
                // MOVE is read for every non-null result intent, including the 3000 case just
                // handled; Bundle.getInt returns 0 when MOVE is absent, which falls through to
                // default.
                switch (intent.getExtras().getInt("MOVE")) {
                    case 300:
                        // Passes the same intent up to this activity's caller before finishing.
                        setResult(-1, intent);
                        finish();
                        return;
                    case 305:
                        // Restarts paging: clears the shown items, refreshes the grid, then
                        // requests page 0.
                        this.pageIndex = 0;
                        this.isLoadComplete = false;
                        this.adapter.items.items.clear();
                        this.adapter.notifyDataSetChanged();
                        loadPage(0);
                        return;
                    default:
                        return;
                }
            }
            // Reached only when the intent is null, so a detail screen (5000) that returned OK
            // without data also reloads from page 0.
            switch (requestCode) {
                case 5000:
                    this.pageIndex = 0;
                    this.isLoadComplete = false;
                    this.adapter.items.items.clear();
                    this.adapter.notifyDataSetChanged();
                    loadPage(0);
                    return;
            }
        }
    }
}
