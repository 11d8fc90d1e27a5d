package app.ui;

import android.content.Intent;
import android.view.View;

/**
 * Sign-up button of the find-password screen: opens the first sign-up step.
 */
final class SignUpClickListener implements View.OnClickListener {
	private FindPasswordActivity activity;

	SignUpClickListener(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, PhoneInputActivity.class));
	}
}
