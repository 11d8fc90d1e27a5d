package app.ui;

import android.view.View;

final class ExchangeDialogClickListener implements View.OnClickListener {
	private AccountFragment owner;

	ExchangeDialogClickListener(AccountFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Toggles hobby 3 (0-based, in layout order) on the owning fragment.
		AccountFragment.toggleHobby(owner, 3);
	}
}
