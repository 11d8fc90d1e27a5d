package app.ui;

import android.os.CountDownTimer;

import com.ralrenix.mrp.R;

/**
 * Counts down the verification window, updating the remaining-count label.
 */
final class VerificationCountDownTimer extends CountDownTimer {

	private ConfirmCodeActivity parent;

	VerificationCountDownTimer(ConfirmCodeActivity pincodeFragment,
			long millisInFuture, long countDownInterval) {
		// Ticks once per second.
		super(millisInFuture, 1000);
		this.parent = pincodeFragment;

	}

	@Override
	public void onFinish() {
		parent.limitLabel.setText(String.format(parent.getString(R.string.message_inputnumber_count), Integer.valueOf(0)));
		ConfirmCodeActivity.showPhoneMessageDialog(parent);
		// On finish the label shows 0 and a dialog sends the user back to request a new code.
		parent.countDownTimer.cancel();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// maxCount drops by one per tick, and the label shows the new value.
		parent.maxCount--;
		parent.limitLabel.setText(String.format(parent.getString(R.string.message_inputnumber_count), Integer.valueOf(parent.maxCount)));
	}

}
