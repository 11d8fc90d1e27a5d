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
		// Toggles hobby 2 (0-based, in layout order) on the owning fragment.
		AccountFragment.toggleHobby(this.owner, 2);
	}
}
