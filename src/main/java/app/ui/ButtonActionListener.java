package app.ui;

import android.view.View;

final class ButtonActionListener implements View.OnClickListener
{
	private BubblelandSwapDetailActivity owner;
	ButtonActionListener( BubblelandSwapDetailActivity p_owner ) { this.owner = p_owner; }
	public final void onClick(View v)
	{
		// Shares through BubblelandSwapDetailActivity's static instance rather than through the stored owner.
		AccountManager.shareApp(BubblelandSwapDetailActivity.getInstance());
	}
}
