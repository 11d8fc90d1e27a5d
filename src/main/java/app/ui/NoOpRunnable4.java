/*
 * Runnable with an empty run, holding a PhotoCommentActivity reference.
 */
package app.ui;

final class NoOpRunnable4 implements Runnable {
	private PhotoCommentActivity owner;

	NoOpRunnable4(PhotoCommentActivity photocomment) {
		this.owner = photocomment;
	}

	@Override
	public void run() {
	}

}
