/*
 * Runnable whose run does nothing; it only keeps its MyPageActivity owner.
 */
package app.ui;

final class NoOpRunnable7 implements Runnable {
	private MyPageActivity owner = null;

	NoOpRunnable7(MyPageActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
	}
}
