/*
 * Runs after a notice page loads. It appends loadTask.notices to the adapter and refreshes the
 * list. When the page held more than 9 entries, e.g. 10, it sets hasMore so PagingScrollListener2
 * may fetch the next page.
 */
package app.ui;

import java.util.ArrayList;

final class NoticeLoadRunnable implements Runnable {
    private NoticeListActivity activity;

    NoticeLoadRunnable(NoticeListActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ArrayList<StringBundleParcel> notices = this.activity.loadTask.notices;
        if(!notices.isEmpty()) {
            for(StringBundleParcel notic : notices) {
                this.activity.adapter.items.add(notic);
            }

            this.activity.adapter.notifyDataSetChanged();
            if(notices.size() > 9) {
                this.activity.hasMore = true;
            }

        }
    }
}
