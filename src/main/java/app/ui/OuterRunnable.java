/*
 * Runnable that calls DeliveryActivity.loadFirstDeliveryTypes with the owner it was built with.
 */
package app.ui;

final class OuterRunnable implements Runnable
{
	private DeliveryActivity owner;
	OuterRunnable( DeliveryActivity owner ) { this.owner = owner; }
	public final void run()
	{
		DeliveryActivity.loadFirstDeliveryTypes(owner);
	}
}
