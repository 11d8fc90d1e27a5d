package app.ui;

import android.widget.AbsListView;

final class LoadMoreScrollListener implements AbsListView.OnScrollListener {

   private AppProvider host;

   LoadMoreScrollListener(AppProvider host) {
      this.host = host;
   }

   @Override
   public final void onScrollStateChanged(final AbsListView view, final int state) {
   }

   @Override
   public final void onScroll(
         final AbsListView view,
         final int firstVisibleItem,
         final int visibleItemCount,
         final int totalItemCount
   ) {
      // hasMore is cleared before the next page is requested, so repeated bottom scroll callbacks
      // trigger one load. Each load advances page by 10, e.g. 10 to 20.
      if (!host.hasMore) return;
      if (firstVisibleItem + visibleItemCount >= totalItemCount) {
         host.hasMore = false;
         host.page += 10;
         AppProvider.access$5800(host, host.page);
      }
   }
}
