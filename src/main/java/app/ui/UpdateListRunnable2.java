/*
 * Appends the items fetched by the comment task to the comment adapter and refreshes the list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

final class UpdateListRunnable2 implements Runnable {
	private PhotoCommentActivity owner;

	UpdateListRunnable2(final PhotoCommentActivity u) {
		owner = u;
	}

	@Override
	public final void run() {
		final ArrayList<ParcelSummary> items = owner.commentTask.items;
		if (!items.isEmpty()) {
			final Iterator<ParcelSummary> iterator = items.iterator();
			while (iterator.hasNext()) {
				owner.commentAdapter.items.add(iterator.next());
			}
			owner.commentAdapter.notifyDataSetChanged();
			// A batch of ten or more items sets endReached. An empty batch changes nothing.
			if (items.size() > 9) {
				owner.endReached = true;
			}
		}
	}
}
