package app.ui;

import android.view.View;

/**
 * Same as the other vote listeners, but submits the fixed answer 11.
 */
final class Vote11ClickListener implements View.OnClickListener {
	private PasswordConfirmActivity activity;

	Vote11ClickListener(PasswordConfirmActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		PasswordConfirmActivity.submitAnswer(this.activity, 11);
	}
}
