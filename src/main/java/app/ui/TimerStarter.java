/*
 * Starts the confirm screen's countdown; VerifyCodeTask runs it when the server replies with
 * result code 0.
 */
package app.ui;

final class TimerStarter implements Runnable {

	private ConfirmCodeActivity activity;

	TimerStarter(ConfirmCodeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.countDownTimer.start();
	}
}
