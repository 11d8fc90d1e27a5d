package app.ui;

import android.view.View;

/**
 * Toggles hobby 6 (0-based, in layout order) on the owning fragment.
 */
final class StatusClickListener implements View.OnClickListener {

	private AccountFragment owner;

	StatusClickListener(AccountFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View v) {
		AccountFragment.toggleHobby(owner, 6);
	}

}
