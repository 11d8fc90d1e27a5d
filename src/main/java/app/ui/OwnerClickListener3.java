package app.ui;

import android.view.View;

final class OwnerClickListener3 implements View.OnClickListener {
	
	private AccountFragment owner;

	OwnerClickListener3(AccountFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		// Toggles hobby 0 (0-based, in layout order) on the owning fragment.
		AccountFragment.toggleHobby(owner, 0);
	}
}
