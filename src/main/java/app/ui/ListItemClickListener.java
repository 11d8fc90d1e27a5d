/*
 * On item click, stores the adapter's OrderDetail at that position in owner.scrollListener and
 * opens it by its orderId and productName. Items of another type make the cast throw.
 */
package app.ui;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
   private BubblelandActivity owner;

   ListItemClickListener(BubblelandActivity owner) {
      this.owner = owner;
   }

   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.owner.scrollListener = (OrderDetail)((Adapter)parent.getAdapter()).getItem(position);
      this.owner.openItem(this.owner.scrollListener.orderId, this.owner.scrollListener.productName);
   }
}
