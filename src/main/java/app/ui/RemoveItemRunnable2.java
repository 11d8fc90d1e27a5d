/*
 * Removes a deleted review from the adapter's NullSlotList and refreshes the list. If the list is
 * left empty, it adds a single null entry and refreshes again.
 */
package app.ui;

final class RemoveItemRunnable2 implements Runnable {
		private ConfirmDeleteClickListener holder;
        private final ReviewItem item;
        
        RemoveItemRunnable2(final ConfirmDeleteClickListener holder,
                final ReviewItem item) {
            this.holder = holder;
            this.item = item;
        }
        
        @Override
        public final void run() {
            final NullSlotList list = this.holder.parent.adapter.items;
            final ReviewItem item = this.item;

            // remove is skipped on an empty list; otherwise it drops the first entry equal to
            // item, and nothing if none matches.
            if (!list.items.isEmpty()) {
                list.items.remove(item);
            }

            this.holder.parent.adapter
                    .notifyDataSetChanged();

            // Example: deleting the last of one review leaves a count of 0, so null is added and
            // the count becomes 1 with a single null row.
            if (this.holder.parent.adapter
                    .getCount() == 0) {
                this.holder.parent.adapter.items
                        .add(null);
                this.holder.parent.adapter
                        .notifyDataSetChanged();
            }
        }
}
