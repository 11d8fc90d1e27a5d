/*
 * Click handler for a hobby selector on PasswordConfirmActivity.
 */
package app.ui;

import android.view.View;

/**
 * Toggles hobby index 12, which is hobby_selector_13.
 */
final class Vote12ClickListener implements View.OnClickListener {
	private PasswordConfirmActivity activity;

	Vote12ClickListener(PasswordConfirmActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// The index is fixed in this class, so each selector needs its own listener class.
		this.activity.toggleHobby(12);
	}
}
