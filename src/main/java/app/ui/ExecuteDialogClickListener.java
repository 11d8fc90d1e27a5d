/*
 * On click, closes the result dialog and then runs a LoginTask for the current
 * DianboxDetailActivity, passing two null arguments.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ExecuteDialogClickListener implements View.OnClickListener {
	private final MultiDialog dialog;
	private ShowResultDialogRunnable owner;

	ExecuteDialogClickListener(final ShowResultDialogRunnable u,
			final MultiDialog d) {
		owner = u;
		dialog = d;
	}

	@Override
	public final void onClick(final View v) {
		dialog.dismiss();
		final LoginTask logoutTask = new LoginTask(
				DianboxDetailActivity.getInstance(), null, null);
		logoutTask.execute(new Void[0]);
	}
}
