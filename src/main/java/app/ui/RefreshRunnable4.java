/*
 * Callback that rebuilds the owning ServiceActivity's list through its setupList.
 */
package app.ui;

final class RefreshRunnable4 implements Runnable {
	private ServiceActivity owner = null;

	RefreshRunnable4(final ServiceActivity activity) {
		owner = activity;
	}

	@Override
	public final void run() {
		owner.setupList();
	}
}
