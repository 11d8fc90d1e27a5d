/*
 * Requests the next page of notices when the list is scrolled to its end.
 */
package app.ui;

import android.widget.AbsListView;

final class NoticePagingListener implements AbsListView.OnScrollListener {
    private NoticeActivity owner;
    NoticePagingListener (NoticeActivity owner){
        this.owner = owner;
    }
    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {}
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with 10 rows and 7 visible starting at row 3, 3 + 7 >= 10, so the next page is
        // requested.
        if (owner.loading && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
            // Cleared before loading, so the many onScroll calls during a single fling cannot
            // start duplicate requests.
            owner.loading = false;
            owner.page += 10;
            owner.loadNotices();
        }
    }
}
