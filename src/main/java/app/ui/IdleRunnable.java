/*
 * A Runnable that keeps a MemberReviseActivity reference; its run method has an empty body.
 */
package app.ui;

final class IdleRunnable implements Runnable {
	private MemberReviseActivity task;

	IdleRunnable(MemberReviseActivity task) {
		this.task = task;
	}

	@Override
	public final void run() { }
}
