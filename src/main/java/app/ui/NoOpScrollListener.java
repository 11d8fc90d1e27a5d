/*
 * Scroll listener whose handlers are empty, so scrolling DeliveryFragment's list triggers nothing,
 * such as loading another page.
 */
package app.ui;

import android.widget.AbsListView;

final class NoOpScrollListener implements AbsListView.OnScrollListener {
    private DeliveryFragment owner;
    NoOpScrollListener(DeliveryFragment owner){
        this.owner = owner;
    }
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {}
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
}
