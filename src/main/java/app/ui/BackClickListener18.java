package app.ui;

import android.view.View;

/**
 * Back button of the login screen; acts like the system back key.
 */
final class BackClickListener18 implements View.OnClickListener {
	private LoginActivity activity;

	BackClickListener18(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
