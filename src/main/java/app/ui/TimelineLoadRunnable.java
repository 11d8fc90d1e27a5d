/*
 * Callback that appends the fetched timeline entries to the adapter's list and refreshes the
 * adapter after each one.
 */
package app.ui;

import com.ralrenix.mrp.data.timeline.Timeline_Data;

import java.util.ArrayList;

final class TimelineLoadRunnable implements Runnable {
    private JoinListActivity activity = null;

    TimelineLoadRunnable(JoinListActivity joinListActivity) {
        this.activity = joinListActivity;
    }

    public final void run() {
        ArrayList<Timeline_Data> timeline = this.activity.task.getTimeline();
        for (Timeline_Data data : timeline) {
            this.activity.adapter.itemList.add(data);
            this.activity.adapter.notifyDataSetChanged();
        }
        // Ten or more items count as a full page, so loaded is set and scrolling may fetch the
        // next 10; fewer leave it false, which ends paging.
        if (timeline.size() > 9) {
            this.activity.loaded = true;
        }
    }
}
