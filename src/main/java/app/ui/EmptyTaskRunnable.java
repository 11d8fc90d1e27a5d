/*
 * A Runnable that holds a MemberReviseActivity and does nothing when run.
 */
package app.ui;

final class EmptyTaskRunnable implements Runnable {
	private MemberReviseActivity task;

	EmptyTaskRunnable(MemberReviseActivity task) {
		this.task = task;
	}

	@Override
	public final void run() { }
}
