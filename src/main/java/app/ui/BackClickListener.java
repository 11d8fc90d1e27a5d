package app.ui;

import android.view.View;

/**
 * The header back button behaves exactly like the system back key.
 */
final class BackClickListener implements View.OnClickListener {

	private ConfirmCodeActivity activity;

	BackClickListener(ConfirmCodeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		activity.onBackPressed();
	}
}
