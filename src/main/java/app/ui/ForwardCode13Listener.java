package app.ui;

import android.view.View;

/**
 * Toggles hobby 13 (0-based, in layout order) on the owning fragment.
 */
final class ForwardCode13Listener implements View.OnClickListener {

	private AccountFragment parent;

	ForwardCode13Listener(AccountFragment accountFragment) {
		this.parent = accountFragment;
	}

	@Override
	public void onClick(View v) {
		AccountFragment.toggleHobby(parent, 13);
	}
}
