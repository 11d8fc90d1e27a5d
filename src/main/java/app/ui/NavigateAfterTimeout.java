/*
 * Runnable that opens AccountCreateActivity with request code 2300, which ConfirmCodeActivity's
 * onActivityResult handles, and cancels the countdown timer.
 */
package app.ui;

import android.content.Intent;

final class NavigateAfterTimeout implements Runnable {

	private ConfirmCodeActivity activity;

	NavigateAfterTimeout(ConfirmCodeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		final Intent intent = new Intent(ConfirmCodeActivity.getInstance(),
				AccountCreateActivity.class);
		activity.startActivityForResult(intent, 2300);
		activity.countDownTimer.cancel();
	}
}
