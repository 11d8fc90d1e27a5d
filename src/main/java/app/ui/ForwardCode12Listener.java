package app.ui;

import android.view.View;

/**
 * Toggles hobby 12 (0-based, in layout order) on the owning fragment.
 */
final class ForwardCode12Listener implements View.OnClickListener {

	private AccountFragment parent;

	ForwardCode12Listener(AccountFragment accountFragment) {
		this.parent = accountFragment;
	}

	@Override
	public void onClick(View v) {
		AccountFragment.toggleHobby(parent, 12);
	}
}
