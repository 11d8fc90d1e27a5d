/*
 * Paging trigger for CommentsListFragment: when the visible rows reach the end of the list while
 * needsReload is set, it clears the flag, advances page by 10 and calls loadComments.
 */
package app.ui;

import android.widget.AbsListView;

/**
 * Loads the next page of entries when the list is scrolled to its end.
 */
final class ScrollLoadListener2 implements AbsListView.OnScrollListener {
    private CommentsListFragment owner;
    
    ScrollLoadListener2(final CommentsListFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
    }
    
    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleIndex, final int visibleCount, final int totalCount) {
        // Clearing needsReload first stops later scroll events at the end from reloading again;
        // for example, first 5 plus visible 5 against a total of 10 triggers a load.
        if (this.owner.needsReload && firstVisibleIndex + visibleCount >= totalCount) {
            this.owner.needsReload = false;
            this.owner.page += 10;
            this.owner.loadComments();
        }
    }
}
