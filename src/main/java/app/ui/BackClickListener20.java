/*
 * Click listener that forwards every click to the given SettingActivity's onBackPressed, so the
 * header button acts like the Back key.
 */
package app.ui;

import android.view.View;

final class BackClickListener20 implements View.OnClickListener{
	private SettingActivity activity = null;
	BackClickListener20(SettingActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
