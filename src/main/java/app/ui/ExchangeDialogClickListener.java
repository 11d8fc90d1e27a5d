package app.ui;

import android.view.View;

final class ExchangeDialogClickListener implements View.OnClickListener {
	private AccountFragment owner;

	ExchangeDialogClickListener(AccountFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Always passes 3 to the owning fragment's exchange confirmation.
		AccountFragment.showExchangeConfirm(owner, 3);
	}
}
