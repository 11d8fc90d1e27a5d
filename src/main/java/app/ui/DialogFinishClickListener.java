package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * OK of the delivery list's log-in failure dialog: closes it and the screen.
 */
final class DialogFinishClickListener implements View.OnClickListener {
	private final ErrorDialogRunnable4 owner;
	private final MultiDialog dialog;

	DialogFinishClickListener(ErrorDialogRunnable4 owner, MultiDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		owner.owner.finish();
	}
}
