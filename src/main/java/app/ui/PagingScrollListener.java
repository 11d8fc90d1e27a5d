/*
 * Loads further pages of BackPressActivity's list as it scrolls; scroll state changes are ignored
 * and only onScroll acts.
 */
package app.ui;

import android.widget.AbsListView;

final class PagingScrollListener implements AbsListView.OnScrollListener
{
	private BackPressActivity owner;
	PagingScrollListener( BackPressActivity owner ) { this.owner = owner; }
	public final void onScrollStateChanged(AbsListView v, int scrollState)
	{
		// Nothing to Do
	}	
	public final void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Example: first 20, visible 10, total 30 gives 30 >= 30, so a load fires. Clearing dirty
		// first stops further scroll events from loading again until dirty is true once more.
		// pageIndex advances by 10 per load.
		if (owner.dirty && (firstVisibleItem + visibleItemCount >= totalItemCount))
		{
			owner.dirty = false;
			owner.pageIndex += 10;
			owner.loadPage(owner.pageIndex);
		}
	}
}
