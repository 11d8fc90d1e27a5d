/*
 * Shows the message of the parent's verifyTask as a short popup on the ConfirmCodeActivity
 * instance.
 */
package app.ui;

import android.widget.Toast;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class ShowVerificationPopupRunnable implements Runnable {

	private ConfirmCodeActivity parent;

	ShowVerificationPopupRunnable(ConfirmCodeActivity pincodeFragment) {
		this.parent = pincodeFragment;
	}

	@Override
	public void run() {
		ShowPopUp.show(ConfirmCodeActivity.getInstance(), parent.verifyTask.message,
				Toast.LENGTH_SHORT);
	}
}
