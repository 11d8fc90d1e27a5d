/*
 * Click listener set on hobbyImages[7]; it toggles selector index 7 through toggleHobby, which
 * applies the five-hobby cap.
 */
package app.ui;

import android.view.View;

final class HobbyClickListener implements View.OnClickListener {
	private PasswordConfirmActivity activity;
	HobbyClickListener (PasswordConfirmActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.toggleHobby(7);
	}
}
