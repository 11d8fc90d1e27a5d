/*
 * Header back button for PasswordConfirmActivity; a click acts like the system back key by calling
 * onBackPressed.
 */
package app.ui;

import android.view.View;

final class BackClickListener14 implements View.OnClickListener {
	private PasswordConfirmActivity activity; 
	BackClickListener14 (PasswordConfirmActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
