package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * OK button of the relogin dialog: closes the dialog, then runs the logout task.
 */
final class DismissAndExecuteTaskListener implements View.OnClickListener {

	private ReloginCallback parent;
	private final MultiDialog dialog;

	DismissAndExecuteTaskListener(ReloginCallback reloginCallback,
			MultiDialog dialog) {
		this.parent = reloginCallback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Closing comes first, so the dialog is gone before logout begins.
		dialog.dismiss();
		(new LogoutTask(BaseContext.getInstance(), null, null)).execute(new Void[0]);
	}
}
