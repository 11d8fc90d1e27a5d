/*
 * Loads the next notice page once the list is scrolled to its end and the last load reported more.
 */
package app.ui;

import android.widget.AbsListView;

final class PagingScrollListener2 implements AbsListView.OnScrollListener {
    private NoticeListActivity activity;

    PagingScrollListener2(NoticeListActivity activity) {
        this.activity = activity;
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible 3 plus 7 visible reaches a total of 10, so page goes from 0 to 10
        // and loadNotices runs. hasMore is cleared first so later scroll events do not start a
        // second load.
        if(this.activity.hasMore && firstVisibleItem + visibleItemCount >= totalItemCount) {
            this.activity.hasMore = false;
            NoticeListActivity owner = this.activity;
            owner.page += 10;
            this.activity.loadNotices();
        }
    }
}
