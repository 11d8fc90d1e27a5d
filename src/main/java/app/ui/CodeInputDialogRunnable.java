/*
 * Builds and shows a one-button dialog that has the header title and the message left by the
 * parent's loginTask.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class CodeInputDialogRunnable implements Runnable {

	private LoginActivity parent;

	CodeInputDialogRunnable(LoginActivity accountSetupActivity) {
		this.parent = accountSetupActivity;
	}

	@Override
	public void run() {
		MultiDialog dialog = new MultiDialog(LoginActivity.getInstance(), ButtonType.Button_ONE);
		dialog.setTitle(parent.getString(R.string.dialog_header));
		// The message is read when run executes, so loginTask must have set it before this
		// runnable runs.
		dialog.setMessage(parent.loginTask.message);
		dialog.setOneButton(new DialogDismissClickListener3(this, dialog));
		dialog.show();
	}
}
