/*
 * Shows the user's joined list in a ListView backed by TimelineAdapter. onCreate registers the
 * activity in ActivityManager's shared list, sets up the header and its back button, and starts
 * the first load. loadJoinList runs a TimeLine_NetworkAsyncTask for the current page and hands its
 * results to TimelineLoadRunnable. The item-click and scroll listeners receive this activity, so
 * they can reach its package-visible page, adapter, task and loaded fields. onDestroy removes the
 * activity from ActivityManager.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.timeline.TimeLine_NetworkAsyncTask;

import java.util.ArrayList;

public class JoinListActivity extends FragmentActivity {
    /**
     * Holds the most recently created instance; loadJoinList passes this, not the current object,
     * to the task.
     */
    private static JoinListActivity instance;
    private ListView listView;
    int page = 0;
    /**
     * Each new instance starts with true, so onCreate loads once per creation.
     */
    private boolean firstLoad = true;
    TimelineAdapter adapter;
    TimeLine_NetworkAsyncTask task;
    boolean loaded = false;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager stack = ActivityManager.InstanceHolder.instance;
        // The shared list is created on first use, before this activity is added.
        if (stack.activities == null) {
            stack.activities = new ArrayList<>();
        }
        stack.activities.add(this);
        // Feature id 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView.
        requestWindowFeature(1);
        instance = this;
        setContentView(R.layout.mypage_join_main);
        ErrorMessages.Tracker.track(instance);
        ((TextView) findViewById(R.id.header_title)).setText(getResources().getString(R.string.joinlist_header));
        ((ImageView) findViewById(R.id.header_btn)).setOnClickListener(new BackPressClickListener2(this));
        listView = (ListView) findViewById(R.id.list);
        this.adapter = new TimelineAdapter(this);
        listView.setAdapter(adapter);
        if (firstLoad) {
            firstLoad = false;
            loadJoinList();
        }
        // The listeners are attached after the asynchronous load starts; its results arrive later
        // on the main thread.
        this.listView.setOnItemClickListener(new TimelineItemClickListener2(this));
        this.listView.setOnScrollListener(new LoadMoreScrollListener2(this));
    }

    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }


    final void loadJoinList() {
        // The page becomes a string (0 gives "0") and the filter is fixed to
        // "action;mission;box;land". NoOpTaskRunnable is passed as the second callback.
        this.task = new TimeLine_NetworkAsyncTask(instance,
                Integer.toString(page), "action;mission;box;land", new TimelineLoadRunnable(this),
                new NoOpTaskRunnable(this));
        task.execute(new Void[0]);
    }
}
