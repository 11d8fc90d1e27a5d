/*
 * Runnable that shows the BuyResultActivity's resultLoadTask.message in a ShowPopUp popup, with
 * BuyResultActivity.getInstance() as context.
 */
package app.ui;

import android.content.Context;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

// Runnable for showing popup
final class OrderPopupRunnable implements Runnable {
	private BuyResultActivity activity;

	OrderPopupRunnable(BuyResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Context context = BuyResultActivity.getInstance();
		ShowPopUp.show(context, this.activity.resultLoadTask.message, 0);
	}
}
