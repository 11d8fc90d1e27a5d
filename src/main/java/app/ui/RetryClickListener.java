package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Retry button of the code-request error dialog: closes it and requests the code again.
 */
final class RetryClickListener implements View.OnClickListener {
	private RerequestPinDialogRunnable owner;
	private final MultiDialog dialog;

	RetryClickListener(RerequestPinDialogRunnable owner, MultiDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		owner.parent.sendCode();
	}
}
