package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissClickListener4 implements View.OnClickListener {
	private OneButtonDialogRunnable owner = null;
	private final MultiDialog dialog;

	DialogDismissClickListener4(OneButtonDialogRunnable owner,
			MultiDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	/**
	 * Closes the dialog first, then starts a login task on the current AppProvider
	 * instance with both other arguments null.
	 */
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		new LoginTask(AppProvider.getInstance(), null, null)
			.execute();
	}
}
