/*
 * Confirm-button listener for a MultiDialog. It closes the dialog first, then runs a LoginTask
 * built with the BubblelandAuctionActivity instance and two null arguments.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

// Click listener for dialog confirm button
final class DialogConfirmListener5 implements View.OnClickListener {
	private ShowMessageDialogRunnable orderActivity;
	private final MultiDialog dialog;

	DialogConfirmListener5(ShowMessageDialogRunnable activity, MultiDialog dialog) {
		this.orderActivity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		// An AsyncTask can execute only once, so each click builds a new LoginTask.
		LoginTask logoutTask = new LoginTask(BubblelandAuctionActivity.getInstance(), null, null);
		logoutTask.execute(new Void[0]);
	}
}
