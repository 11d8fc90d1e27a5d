/*
 * Scroll listener that pages comments in steps of 10 when the list bottom comes into view and
 * owner.endReached allows it.
 */
package app.ui;

import android.widget.AbsListView;

final class ScrollLoadListener implements AbsListView.OnScrollListener {

	private PhotoCommentActivity owner;

	ScrollLoadListener(PhotoCommentActivity photocomment) {
		this.owner = photocomment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// load the next page once the end of the list is visible
		if (owner.endReached && firstVisibleItem + visibleItemCount >= totalItemCount) {
			// The flag is cleared before loading because onScroll keeps firing. Without this, one
			// page would be requested many times; the next page loads only once endReached is true
			// again.
			owner.endReached = false;
			// Example: pageStart 0 becomes 10, then 20.
			owner.pageStart += 10;
			owner.loadComments(owner.pageStart);
		}
	}
}
