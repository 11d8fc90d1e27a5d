/*
 * Shows a paged list of notices under a header whose back button closes the screen. onCreate
 * registers the activity with ActivityManager, wires the adapter and the click and scroll
 * listeners, and starts the first load. loadNotices runs a RequestTask7 for the current page, and
 * its NoticeLoadRunnable appends the results. PagingScrollListener2 then advances page and calls
 * loadNotices again.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

public class NoticeListActivity extends FragmentActivity {
    /**
     * Set in onCreate and passed as the context to every RequestTask7.
     */
    private static NoticeListActivity instance;
    RequestTask7 loadTask;
    private ListView listView;
    NoticeAdapter2 adapter;
    /**
     * NoticeLoadRunnable sets hasMore, and PagingScrollListener2 clears it before requesting the
     * next page. Each time the bottom is reached, only one load starts.
     */
    boolean hasMore = false;
    private boolean firstLoad = true;
    /**
     * page is an offset sent as a string. It advances by 10 per load: 0, then 10, then 20.
     */
    int page = 0;

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // register this activity in the shared activity stack
        ActivityManager stack = ActivityManager.InstanceHolder.instance;
        if(stack.activities == null) {
            stack.activities = new ArrayList<>();
        }
        stack.activities.add(this);
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before setContentView.
        this.requestWindowFeature(1);
        instance = this;
        this.setContentView(R.layout.setting_notice_main);
        ErrorMessages.Tracker.track(instance);
        TextView headerTitle = (TextView)this.findViewById(R.id.header_title);
        headerTitle.setText(this.getResources().getString(R.string.faq_header));
        ImageView headerButton = (ImageView)this.findViewById(R.id.header_btn);
        headerButton.setOnClickListener(new BackClickListener19(this));

        this.listView = (ListView)this.findViewById(R.id.list);
        this.adapter = new NoticeAdapter2(this);
        this.listView.setAdapter(this.adapter);
        if(this.firstLoad) {
            this.firstLoad = false;
            this.loadNotices();
        }

        this.listView.setOnItemClickListener(new NoticeItemClickListener2(this));
        this.listView.setOnScrollListener(new PagingScrollListener2(this));
    }

    @Override
    protected void onDestroy() {
        // The activity leaves the shared stack before the framework tears it down.
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }

    final void loadNotices() {
        // loadTask is kept on the activity because NoticeLoadRunnable reads its notices after the
        // task finishes.
        this.loadTask = new RequestTask7(instance, Integer.toString(this.page),
                                         new NoticeLoadRunnable(this));
        this.loadTask.execute(new Void[0] );
    }
}
