package app.ui;

import android.widget.Toast;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

/**
 * Shows the verify task's message as a short toast.
 */
final class ShowVerificationPopupRunnable implements Runnable {

	private PincodeFragment parent;

	ShowVerificationPopupRunnable(PincodeFragment pincodeFragment) {
		this.parent = pincodeFragment;
	}

	@Override
	public void run() {
		ShowPopUp.show(PincodeFragment.getInstance(), parent.verifyTask.message,
				Toast.LENGTH_SHORT);
	}
}
