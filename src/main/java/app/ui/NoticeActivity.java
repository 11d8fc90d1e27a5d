/*
 * Shows a paged list of notices. onCreate registers the activity in ActivityManager's shared list,
 * sets up the header, attaches a NoticeAdapter and starts the first NoticeListTask. Further pages
 * come from NoticePagingListener, which raises page by 10 and calls loadNotices when loading is
 * true and the list end is visible. Each task gets an AddItemsRunnable callback, and onDestroy
 * removes the activity from the shared list.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

public class NoticeActivity extends FragmentActivity {
    /**
     * Set on every onCreate and passed to each NoticeListTask as its context, so the most recently
     * created activity is the one used.
     */
    private static NoticeActivity instance;
    NoticeListTask loadTask;
    private ListView listView;
    NoticeAdapter adapter;

    /**
     * Starts false. NoticePagingListener loads the next page only while this is true, and clears
     * it before doing so, so one end-of-list scroll sends a single request.
     */
    boolean loading = false;
    private boolean firstLoad = true;

    /**
     * Paging offset sent to the task as text and stepped by 10 per page: 0, then 10, then 20.
     */
    int page = 0;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // register this activity in the shared activity list
        ActivityManager activityManager = ActivityManager.InstanceHolder.instance;
        // The shared list is created on first registration, so the first activity to arrive never
        // adds to a null list.
        if (activityManager.activities == null) {
            activityManager.activities = new ArrayList<>();
        }
        // Matched by removeActivity in onDestroy; without that removal the list would keep
        // finished activities.
        activityManager.activities.add(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must be set before loadNotices runs below, because the task takes this static instance
        // as its context.
        instance = this;
        setContentView(R.layout.setting_notice_main);

        ErrorMessages.Tracker.track(NoticeActivity.this);

        TextView headerTitle = (TextView) findViewById(R.id.header_title);
        headerTitle.setText(this.getResources().getString(R.string.notice_header));

        ImageView headerLeftButton = (ImageView) findViewById(R.id.header_btn);
        headerLeftButton.setOnClickListener(new NoticeBackListener(this));

        listView = (ListView) findViewById(R.id.list);
        adapter = new NoticeAdapter(NoticeActivity.this);
        listView.setAdapter(adapter);

        // firstLoad is an instance field that starts true, so each new activity instance loads its
        // first page exactly once, during creation.
        if (firstLoad) {
            firstLoad = false;
            loadNotices();

        }

        listView.setOnItemClickListener(new NoticeItemClickListener(this));
        listView.setOnScrollListener(new NoticePagingListener(this));
    }

    @Override
    protected void onDestroy() {
        // The activity is removed from the shared list before the superclass tears it down.
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }

    final void loadNotices() {
        // A new task is built on every call and replaces loadTask; page is converted to its
        // decimal string, for example 20 becomes "20".
        loadTask = new NoticeListTask(instance, Integer.toString(page), new AddItemsRunnable(this));
        loadTask.execute();
    }
}
