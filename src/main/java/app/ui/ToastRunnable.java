package app.ui;

import android.widget.Toast;

final class ToastRunnable implements Runnable {

	private ExchangeSubmitRunnable owner;

	ToastRunnable(ExchangeSubmitRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// The toast text is the exchange task's error text, reached through the owner chain.
		Toast.makeText(owner.owner.owner, owner.owner.owner.exchangeState.errorText, Toast.LENGTH_SHORT).show();
	}
}
