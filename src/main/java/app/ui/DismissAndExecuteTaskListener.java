package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * OK button of the relogin dialog: closes the dialog, then runs the re-login task.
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
		// Closing comes first, so the dialog is gone before re-login begins.
		dialog.dismiss();
		(new LoginTask(BaseContext.getInstance(), null, null)).execute(new Void[0]);
	}
}
