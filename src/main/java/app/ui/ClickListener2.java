/*
 * Forwards a click to the activity's hobby toggle with a fixed index; the toggle logic lives in
 * PasswordConfirmActivity.
 */
package app.ui;

import android.view.View;

/**
 * Toggles hobby index 1, which is hobby_selector_02.
 */
final class ClickListener2 implements View.OnClickListener 
{
	private PasswordConfirmActivity activity;
	
	ClickListener2(PasswordConfirmActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onClick(View v) 
	{
		activity.toggleHobby(1);
	}
}
