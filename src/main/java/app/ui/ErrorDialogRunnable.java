/*
 * Shows a one-button dialog on the login screen with the message held by the activity's loginTask,
 * so it has to run after that task has set its message. The button gets a SheetDismissListener
 * together with the dialog.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ErrorDialogRunnable implements Runnable {

	private LoginClickListener owner;

	ErrorDialogRunnable(final LoginClickListener owner) {
		this.owner = owner;
	}

	public final void run() {

		final MultiDialog dialog;
		dialog = new MultiDialog(LoginActivity.getInstance(),
				ButtonType.Button_ONE);
		dialog.setTitle(owner.activity.getString(R.string.dialog_header));
		dialog.setMessage(owner.activity.loginTask.message);
		dialog.setOneButton(new SheetDismissListener(this, dialog));
		dialog.show();
	}
}
