/*
 * Triggers the next page load when the list is scrolled to its end. While owner.loadingDone is
 * true and the last item is visible, it clears the flag, advances owner.page by 10 and calls
 * loadPage with the new page.
 */
package app.ui;

import android.widget.AbsListView;

final class EndlessScrollListener implements AbsListView.OnScrollListener {
   private BubblelandActivity owner;

   EndlessScrollListener(BubblelandActivity owner) {
      this.owner = owner;
   }

   public final void onScrollStateChanged(AbsListView view, int scrollState) {
   }

   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // Example: first 5 + visible 5 >= total 10 triggers; clearing loadingDone first keeps later
      // onScroll calls from loading again while it stays false.
      if(this.owner.loadingDone && firstVisibleItem + visibleItemCount >= totalItemCount) {
         this.owner.loadingDone = false;
         BubblelandActivity provider = this.owner;
         provider.page += 10;
         this.owner.loadPage(this.owner.page);
      }
   }
}
