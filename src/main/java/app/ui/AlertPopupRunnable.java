/*
 * Runnable that shows the ProductActivity's boxTask.message in a ShowPopUp popup, with
 * ProductActivity.getInstance() as context. The message is read only when it runs.
 */
package app.ui;

import android.content.Context;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

// Runnable for showing alert popup
final class AlertPopupRunnable implements Runnable {
	private ProductActivity detailActivity;

	AlertPopupRunnable(ProductActivity activity) {
		this.detailActivity = activity;
	}

	@Override
	public void run() {
		Context context = ProductActivity.getInstance();
		ShowPopUp.show(context, this.detailActivity.boxTask.message, 0);
	}
}
