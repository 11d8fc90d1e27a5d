package app.ui;

import android.content.Context;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

// Runnable for showing popup
final class OrderPopupRunnable implements Runnable {
	private ProductDetailActivity activity;

	OrderPopupRunnable(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Context context = ProductDetailActivity.getInstance();
		// Shows resultLoadTask's message. Run it only after that task has set it.
		ShowPopUp.show(context, this.activity.resultLoadTask.message, 0);
	}
}
