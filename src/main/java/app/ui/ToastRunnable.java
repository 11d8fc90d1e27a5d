package app.ui;

import android.widget.Toast;

final class ToastRunnable implements Runnable {

	private ExchangeSubmitRunnable owner;

	ToastRunnable(ExchangeSubmitRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// The toast text is failCallback.owner, reached through the owner chain.
		Toast.makeText(owner.owner.owner, owner.owner.owner.failCallback.owner, Toast.LENGTH_SHORT).show();
	}
}
