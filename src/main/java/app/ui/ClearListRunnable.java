/*
 * Appends a null entry to the comment adapter and refreshes it. Nothing is removed.
 */
package app.ui;

final class ClearListRunnable implements Runnable {
	private PhotoCommentActivity owner;

	ClearListRunnable(final PhotoCommentActivity u) {
		owner = u;
	}

	@Override
	public final void run() {
		owner.commentAdapter.items.add(null);
		owner.commentAdapter.notifyDataSetChanged();
	}
}
