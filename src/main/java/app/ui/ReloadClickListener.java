/*
 * Dialog button handler that closes the dialog and runs a LoginTask for the current
 * DianboxActivity, with its other two arguments null.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ReloadClickListener implements View.OnClickListener {
	private ShowDialogRunnable5 owner = null;
	private final MultiDialog dialog;

	ReloadClickListener(final ShowDialogRunnable5 newOwner, final MultiDialog mdialog) {
		owner = newOwner;
		dialog = mdialog;
	}

	@Override
	public final void onClick(final View v) {
		dialog.dismiss();
		LoginTask task = new LoginTask(DianboxActivity.getInstance(), null,
				null);
		task.execute();
	}
}
