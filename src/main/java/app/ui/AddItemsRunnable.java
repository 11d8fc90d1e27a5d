/*
 * Appends the notices held by the owner's loadTask to its adapter and refreshes the list once,
 * after all are added. An empty batch changes nothing.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

final class AddItemsRunnable implements Runnable {
   private NoticeActivity owner;

   AddItemsRunnable(NoticeActivity owner) {
      this.owner = owner;
   }

   public final void run() {
      ArrayList items;
      if(!(items = this.owner.loadTask.notices).isEmpty()) {
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            StringBundleParcel item = (StringBundleParcel)iterator.next();
            this.owner.adapter.items.add(item);
         }

         this.owner.adapter.notifyDataSetChanged();
         // Ten or more items set owner.loading true; a batch of 9 leaves it as it was.
         if(items.size() > 9) {
            this.owner.loading = true;
         }

      }
   }
}
