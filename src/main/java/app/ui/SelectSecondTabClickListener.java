package app.ui;

import android.view.View;

final class SelectSecondTabClickListener implements View.OnClickListener
{
	private AccountFragment owner;

	SelectSecondTabClickListener(AccountFragment accountFragment)
	{
		this.owner = accountFragment;
	}

	@Override
	public final void onClick(View paramView)
	{
		// Tabs are numbered from 1 here; this click selects tab 2.
		AccountFragment.switchTab(this.owner, 2);
	}
}
