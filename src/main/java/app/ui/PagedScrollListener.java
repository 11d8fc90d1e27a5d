/*
 * Requests the next page of ActionListActivity's list, advancing pageIndex by 10, once the last
 * item comes into view.
 */
package app.ui;

import android.widget.AbsListView;

final class PagedScrollListener implements AbsListView.OnScrollListener {

	private ActionListActivity loader;

	PagedScrollListener(ActionListActivity loginActivity) {
		this.loader = loginActivity;
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// With items 30 to 39 visible out of 40, 30 + 10 >= 40 is true. loadingDone is cleared
		// before loading, so later scroll events skip until it is set again.
		boolean hasBeenScrolled = (firstVisibleItem + visibleItemCount) >= totalItemCount;
		if (loader.loadingDone && hasBeenScrolled) {
			loader.loadingDone = false;
			loader.pageIndex = (loader.pageIndex + 10);
			loader.loadPage(loader.pageIndex);
		}
	}
}
