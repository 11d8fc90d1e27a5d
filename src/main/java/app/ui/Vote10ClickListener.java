package app.ui;

import android.view.View;

/**
 * Submits the fixed answer 10 through the static submitAnswer. The other vote listeners differ
 * only in the value.
 */
final class Vote10ClickListener implements View.OnClickListener {
	private PasswordConfirmActivity activity;

	Vote10ClickListener(PasswordConfirmActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		PasswordConfirmActivity.submitAnswer(this.activity, 10);
	}
}
