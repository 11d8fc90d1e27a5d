/*
 * Empty callback passed to PaymentActivity's IndexMapTask, so running it does nothing.
 */
package app.ui;

final class IdleRunnable4 implements Runnable {

	IdleRunnable4 (PaymentActivity context)
	{
		this.activity = context;
	}

	public final void run() {
	}

	private PaymentActivity activity;
}
