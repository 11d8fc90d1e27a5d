package app.ui;

import android.view.View;

/**
 * Header back button of the find-password screen; acts like the system back key.
 */
final class FindPasswordBackClickListener implements View.OnClickListener {
	private FindPasswordActivity activity;

	FindPasswordBackClickListener(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
