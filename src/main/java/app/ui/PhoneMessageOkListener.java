package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * OK of the expired-code dialog: closes it and goes back to the phone number screen, where a new
 * code can be requested.
 */
final class PhoneMessageOkListener implements View.OnClickListener {
	private ConfirmCodeActivity activity;
	private final MultiDialog dialog;

	PhoneMessageOkListener(ConfirmCodeActivity activity, MultiDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		activity.onBackPressed();
	}
}
