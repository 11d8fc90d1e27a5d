/*
 * Shows a one-button dialog that carries the message of the parent's deliveryTypesTask. Its OK
 * button dismisses the dialog and finishes the delivery screen.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ErrorDialogRunnable3 implements Runnable {

	/**
	 * Package-visible, so DismissAndFinishListener can reach the activity to finish it.
	 */
	final DeliveryActivity parent;

	ErrorDialogRunnable3(DeliveryActivity deliveryActivity) {
		this.parent = deliveryActivity;
	}

	@Override
	public void run() {
		MultiDialog dialog = new MultiDialog(DeliveryActivity.getInstance(),
				ButtonType.Button_ONE);
		dialog.setTitle(parent.getString(R.string.dialog_header));
		dialog.setMessage(parent.deliveryTypesTask.message);
		dialog.setOneButton(parent.getString(R.string.dialog_button_ok), new DismissAndFinishListener(this, dialog));
		dialog.show();
	}
}
