package app.ui;

import android.view.View;

/**
 * Toggles hobby 14 (0-based, in layout order) on the owning fragment.
 */
final class ForwardCode14Listener implements View.OnClickListener {

	private AccountFragment parent;

	ForwardCode14Listener(AccountFragment accountFragment) {
		this.parent = accountFragment;
	}

	@Override
	public void onClick(View v) {
		AccountFragment.toggleHobby(parent, 14);
	}
}
