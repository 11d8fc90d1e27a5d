/*
 * Closes the dialog, then finishes the DeliveryActivity held by the ErrorDialogRunnable3 that
 * created this listener, so clicking OK on that error dialog leaves the screen.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissAndFinishListener implements View.OnClickListener {

	private ErrorDialogRunnable3 parent;
	private final MultiDialog dialog;

	DismissAndFinishListener(ErrorDialogRunnable3 errorDialogRunnable3,
			MultiDialog dialog) {
		this.parent = errorDialogRunnable3;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		parent.parent.finish();
	}
}
