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
		// Toggles hobby 1 (0-based, in layout order) on the owning fragment.
		AccountFragment.toggleHobby(this.owner, 1);
	}
}
