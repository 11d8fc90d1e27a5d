package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

/**
 * Shows landTask's message in a popup when the land record could not be loaded.
 */
final class FailCallback implements Runnable {
	private ProductActivity activity;

	FailCallback(ProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ShowPopUp.show(ProductActivity.getInstance(), activity.landTask.message, 0);
	}
}
