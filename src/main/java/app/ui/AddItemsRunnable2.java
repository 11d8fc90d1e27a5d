/*
 * Appends the review items fetched by the fragment's comments task to its adapter, tagging each
 * with the fragment's current page, then refreshes the list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

final class AddItemsRunnable2 implements Runnable {
	private CommentsListFragment owner;

	AddItemsRunnable2(CommentsListFragment fragement) {
		owner = fragement;
	}

	@Override
	public final void run() {
		final ArrayList<ReviewItem> arrayList = owner.commentsTask.items;
		if (!arrayList.isEmpty()) {
			Iterator<ReviewItem> iterator = arrayList.iterator();
			while (iterator.hasNext()) {
				ReviewItem reviewItem = iterator.next();
				reviewItem.type = owner.page;
				owner.adapter.items.add(reviewItem);
			}
			owner.adapter.notifyDataSetChanged();
			// A batch of ten or more items sets needsReload. A smaller batch, or an empty one,
			// leaves the flag as it was.
			if (arrayList.size() > 9) {
				owner.needsReload = true;
			}
		}
	}
}
