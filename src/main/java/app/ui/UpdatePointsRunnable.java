/*
 * Wraps PurchaseActivity.refreshPoints for the owner so that it can be posted as a Runnable.
 */
package app.ui;

final class UpdatePointsRunnable implements Runnable {
	private PurchaseActivity owner;

	UpdatePointsRunnable(PurchaseActivity owner){
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		PurchaseActivity.refreshPoints(this.owner);
	}
}
