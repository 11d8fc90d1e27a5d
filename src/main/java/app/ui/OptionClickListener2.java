package app.ui;

import android.view.View;

/**
 * Passes choice 0 to setChoice; ClickListener2 passes 1.
 */
final class OptionClickListener2 implements View.OnClickListener 
{
	private PasswordConfirmActivity activity;
	
	OptionClickListener2(PasswordConfirmActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onClick(View v) 
	{
		PasswordConfirmActivity.setChoice(activity, 0);
	}
}
