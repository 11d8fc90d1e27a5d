package app.ui;

import android.view.View;

final class ScreenClickListener implements View.OnClickListener {
	private AccountFragment controller;

	ScreenClickListener(final AccountFragment controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(final View v) {
		// Forwards the click to access$4000 with the argument 11.
		AccountFragment.access$4000(controller, 11);
	}
}
