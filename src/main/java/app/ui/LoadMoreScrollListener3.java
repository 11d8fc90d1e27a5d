/*
 * Loads the next page in DianboxActivity once the list is scrolled so that its last row is
 * visible.
 */
package app.ui;

import android.widget.AbsListView;

final class LoadMoreScrollListener3
        implements
        android.widget.AbsListView.OnScrollListener {

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public final void onScroll(AbsListView view, int firstVisible,
            int visibleCount, int totalCount) {
        if (owner.isLoadComplete) {
            // For example, first 0, visible 8 and total 8 reach the end. isLoadComplete is cleared
            // first so later scroll events start no other load until it is true again, and
            // pageIndex moves by 10, say from 0 to 10.
            if (firstVisible + visibleCount >= totalCount) {
                owner.isLoadComplete = false;
                owner.pageIndex += 10;
                owner.loadPage(owner.pageIndex);
                return;
            }
        }
    }

    private DianboxActivity owner;

    LoadMoreScrollListener3(DianboxActivity activity) {
        owner = activity;
    }
}
