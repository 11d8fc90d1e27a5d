/*
 * Shows a popup on the current PurchaseActivity with the message of this activity's purchaseTask.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class PopupRunnable2 implements Runnable 
{
	private PurchaseActivity activity;
	
    PopupRunnable2(PurchaseActivity activity)
	{
		this.activity = activity;
	}
	
	public final void run() 
	{
		ShowPopUp.show(PurchaseActivity.getInstance(), activity.purchaseTask.message, 0);
	}
}
