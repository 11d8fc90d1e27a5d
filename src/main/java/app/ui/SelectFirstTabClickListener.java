package app.ui;

import android.view.View;

final class SelectFirstTabClickListener implements View.OnClickListener
{
	private AccountFragment owner;

	SelectFirstTabClickListener(AccountFragment accountFragment)
	{
		this.owner = accountFragment;
	}

	@Override
	public final void onClick(View paramView)
	{
		// Tabs are numbered from 1 here; this click selects tab 1.
		AccountFragment.switchTab(this.owner, 1);
	}
}
