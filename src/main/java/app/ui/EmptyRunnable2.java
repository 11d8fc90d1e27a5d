/*
 * A runnable whose run does nothing; it only keeps the activity it was given.
 */
package app.ui;

final class EmptyRunnable2 implements Runnable {
	private FriendsDetailsActivity owner;

	EmptyRunnable2(FriendsDetailsActivity activity) {
		owner = activity;
	}

	@Override
	public final void run() {
	}
}
