/*
 * Click handler for a hobby selector on PasswordConfirmActivity.
 */
package app.ui;

import android.view.View;

/**
 * Toggles hobby index 11, which is hobby_selector_12.
 */
final class Vote11ClickListener implements View.OnClickListener {
	private PasswordConfirmActivity activity;

	Vote11ClickListener(PasswordConfirmActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// The index is fixed in this class, so each selector needs its own listener class.
		this.activity.toggleHobby(11);
	}
}
