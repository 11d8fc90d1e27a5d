/*
 * Dismisses the dialog, then opens ConfirmCodeActivity for request code 2300 with the full phone
 * number under MOBILE.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class PhoneInputNextListener implements View.OnClickListener {

	private PhoneSendClickListener parent;
	private final MultiDialog dialog;

	PhoneInputNextListener(PhoneSendClickListener phoneSendClickListener,
			MultiDialog dialog) {
		this.parent = phoneSendClickListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(PhoneInputActivity.getInstance(),
				ConfirmCodeActivity.class);
		// The number and the launch both go through the activity held by the
		// PhoneSendClickListener, not through PhoneInputActivity.getInstance().
		intent.putExtra("MOBILE", parent.activity.getFullPhoneNumber());
		parent.activity.startActivityForResult(intent, 2300);
	}
}
