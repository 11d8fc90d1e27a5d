package app.ui;

/**
 * Does nothing. It is passed as the first result callback of SubmitTask.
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
