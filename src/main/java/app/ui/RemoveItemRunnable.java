package app.ui;

final class RemoveItemRunnable implements Runnable {
   private final ResultData item;
   private DialogHost owner;

   RemoveItemRunnable(DialogHost owner, ResultData item) {
      this.owner = owner;
      this.item = item;
   }
   @Override
   public final void run() {
      // Removes the item and notifies the adapter. When the adapter then reports zero rows, a
      // single null entry is added and the adapter is notified again.
      if (!owner.parentListener.owner.items.items.isEmpty()) {
         owner.parentListener.owner.items.items.remove(item);
      }
      owner.parentListener.owner.notifyDataSetChanged();
      if (owner.parentListener.owner.getCount() == 0) {
         owner.parentListener.owner.items.add(null);
         owner.parentListener.owner.notifyDataSetChanged();
      }
   }
}
