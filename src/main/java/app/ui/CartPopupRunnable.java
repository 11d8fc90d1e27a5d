/*
 * Runnable that shows the cart activity's loadTask.errorMessage in a ShowPopUp popup. The message
 * is read at run time, so the task must have set it.
 */
package app.ui;

import android.content.Context;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

// Runnable for showing popup
final class CartPopupRunnable implements Runnable {
	private CartActivity cartActivity;

	CartPopupRunnable(CartActivity activity) {
		this.cartActivity = activity;
	}

	@Override
	public void run() {
		Context context = CartActivity.getInstance();
		ShowPopUp.show(context, this.cartActivity.loadTask.errorMessage, 0);
	}
}
