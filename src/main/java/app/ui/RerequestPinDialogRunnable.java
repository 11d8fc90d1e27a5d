/*
 * Shows a two-button dialog whose message is codeTask's error message and the rerequestpincode
 * string, on separate lines.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class RerequestPinDialogRunnable implements Runnable {

	final ConfirmCodeActivity parent;

	RerequestPinDialogRunnable(ConfirmCodeActivity pincodeFragment) {
		this.parent = pincodeFragment;
	}

	@Override
	public void run() {
		MultiDialog dialog = new MultiDialog(
				ConfirmCodeActivity.getInstance(), ButtonType.Button_Two);
		dialog.setTitle(parent.getString(R.string.dialog_header));
		// A null errorMessage appears as the text "null", because string concatenation converts it
		// that way.
		dialog.setMessage(parent.codeTask.errorMessage + "\n"
				+ parent.getString(R.string.rerequestpincode));
		// The first button gets a RetryClickListener with its default label. The second button is
		// labelled with the cancel string and gets DismissBackClickListener2.
		dialog.setOneButton(new RetryClickListener(this, dialog));
		dialog.setTwoButton(parent.getString(R.string.dialog_button_cancle), new DismissBackClickListener2(this, dialog));
		dialog.show();
	}
}
