package app.ui;

import android.view.View;

/**
 * Passes choice 1 to setChoice; OptionClickListener2 passes 0.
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
		PasswordConfirmActivity.setChoice(activity, 1);
	}
}
