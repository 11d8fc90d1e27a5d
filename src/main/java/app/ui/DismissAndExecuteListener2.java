package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * OK button of the no-login dialog: closes the dialog, then logs in again.
 */
final class DismissAndExecuteListener2 implements View.OnClickListener {

	private OnNoLogin parent;
	private final MultiDialog dialog;

	DismissAndExecuteListener2(OnNoLogin onNoLogin,
			MultiDialog multiDialog) {
		this.parent = onNoLogin;
		this.dialog = multiDialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog is closed before the re-login task starts.
		dialog.dismiss();
		(new LoginTask(BaseContext.getInstance(), null, null)).execute(new Void[0]);
	}
}
