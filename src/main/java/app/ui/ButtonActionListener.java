package app.ui;

import android.view.View;

final class ButtonActionListener implements View.OnClickListener
{
	private AppRuntime owner;
	ButtonActionListener( AppRuntime p_owner ) { this.owner = p_owner; }
	public final void onClick(View v)
	{
		// Shares through AppRuntime's static instance rather than through the stored owner.
		AccountManager.shareApp(AppRuntime.getInstance());
	}
}
