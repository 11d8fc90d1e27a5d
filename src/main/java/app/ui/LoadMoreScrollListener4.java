/*
 * Loads the next page of a TaskListActivity list when the last row comes into view and a reload is
 * pending.
 */
package app.ui;

import android.widget.AbsListView;

final class LoadMoreScrollListener4 implements AbsListView.OnScrollListener {
	private TaskListActivity owner = null;

	LoadMoreScrollListener4(final TaskListActivity activity) {
		owner = activity;
	}

	@Override
	public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
	}

	@Override
	public final void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
		// reloadPending is cleared before loading so later scroll events do not request the same
		// page again. E.g. 5 visible rows from row 15 of 20 reach the end, and pageIndex goes from
		// 0 to 10.
		if (owner.reloadPending
				&& (firstVisibleItem + visibleItemCount) >= totalItemCount) {
			owner.reloadPending = false;
			owner.pageIndex += 10;
			owner.loadPage(owner.pageIndex);
		}
	}
}
