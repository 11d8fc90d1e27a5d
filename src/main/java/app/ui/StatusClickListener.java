package app.ui;

import android.view.View;

/**
 * Any click sends the fragment to step 6, whatever its current step.
 */
final class StatusClickListener implements View.OnClickListener {

	private AccountFragment owner;

	StatusClickListener(AccountFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View v) {
		owner.moveToStep(6);
	}

}
