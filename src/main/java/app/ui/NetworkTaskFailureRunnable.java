package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

/**
 * Loading the account after login failed: shows the task's message.
 */
final class NetworkTaskFailureRunnable implements Runnable {
	private LoginActivity activity;

	NetworkTaskFailureRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ShowPopUp.show(activity, activity.networkTask.getErrMsg(), 0);
	}
}
