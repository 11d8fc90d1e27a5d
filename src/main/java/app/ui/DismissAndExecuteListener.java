/*
 * On click, closes the dialog and then runs a LoginTask for the current BubblelandActivity,
 * passing two null arguments.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissAndExecuteListener implements View.OnClickListener {
	private final MultiDialog dialog;
	private ShowDialogRunnable2 owner;

	DismissAndExecuteListener(final ShowDialogRunnable2 u, final MultiDialog d) {
		owner = u;
		dialog = d;
	}

	@Override
	public final void onClick(final View v) {
		dialog.dismiss();
		final LoginTask logoutTask = new LoginTask(BubblelandActivity.getInstance(), null, null);
		logoutTask.execute(new Void[0]);
	}
}
