/*
 * Scroll listener that drives paging for FriendsListActivity. When the last row comes into view
 * while owner.loading is set, it requests the next page.
 */
package app.ui;

import android.widget.AbsListView;

final class ListScrollListener implements AbsListView.OnScrollListener {
	
	private FriendsListActivity owner;

    ListScrollListener(FriendsListActivity owner) {
		this.owner = owner;
	}

	@Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The flag is cleared before loading, so further scroll events do nothing until the owner
        // sets it again. For example, first 0, visible 8 and total 8 give 8 >= 8, which triggers
        // one load and adds 10 to page.
        if (owner.loading && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
        	owner.loading = false;
        	owner.page += 10;
        	owner.loadNextPage();       	
        }
    }
}
