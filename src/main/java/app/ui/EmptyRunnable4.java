package app.ui;

/**
 * Does nothing. It is passed as the first result callback of MissionCheckTask.
 */
final class EmptyRunnable4 implements Runnable {
	private ReviseConfirmClickListener owner;
	EmptyRunnable4(ReviseConfirmClickListener owner) {
		this.owner = owner;
	}	
	@Override
	public final void run() {
	}
}
