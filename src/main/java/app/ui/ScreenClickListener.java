package app.ui;

import android.view.View;

final class ScreenClickListener implements View.OnClickListener {
	private AccountFragment controller;

	ScreenClickListener(final AccountFragment controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(final View v) {
		// Toggles hobby 11 (0-based, in layout order) on the owning fragment.
		AccountFragment.toggleHobby(controller, 11);
	}
}
