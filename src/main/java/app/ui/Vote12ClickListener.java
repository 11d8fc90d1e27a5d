package app.ui;

import android.view.View;

/**
 * Same as the other vote listeners, but submits the fixed answer 12.
 */
final class Vote12ClickListener implements View.OnClickListener {
	private PasswordConfirmActivity activity;

	Vote12ClickListener(PasswordConfirmActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		PasswordConfirmActivity.submitAnswer(this.activity, 12);
	}
}
