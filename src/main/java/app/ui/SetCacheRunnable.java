/*
 * Run by PaymentActivity's IndexMapTask, it publishes that task's indexMap as the static
 * PaymentActivity.paramCache.
 */
package app.ui;

final class SetCacheRunnable implements Runnable {

	SetCacheRunnable (PaymentActivity context)
	{
		this.activity = context;
	}

	public final void run() {
		PaymentActivity.paramCache = this.activity.loadTask.indexMap;
	}

	private PaymentActivity activity;
}
