package app.ui;

import android.app.Activity;
import android.content.Intent;

/**
 * The account is loaded after login: returns RESULT_OK with the TYPE the screen was opened with.
 */
final class NetworkTaskSuccessRunnable implements Runnable {
	private LoginActivity activity;

	NetworkTaskSuccessRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Intent data = new Intent();
		data.putExtra("TYPE", activity.loginType);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
