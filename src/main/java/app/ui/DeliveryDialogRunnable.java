/*
 * Shows a one-button dialog carrying owner.loadTask.errorMessage. Its button is a
 * DeliveryTypeClickListener that receives the dialog, the selected delivery type value and the
 * spinner to rebuild. owner is package-visible because that listener reads owner.owner for its
 * string resources.
 */
package app.ui;

import android.widget.Spinner;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DeliveryDialogRunnable implements Runnable {
	final DeliveryActivity owner;
	private final String selectedValue;
	private final Spinner spinner;
	DeliveryDialogRunnable(DeliveryActivity owner, String selectedValue,
			Spinner spinner) {
		this.owner = owner;
		this.selectedValue = selectedValue;
		this.spinner = spinner;
	}
	@Override
	public final void run() {
		MultiDialog dialog = new MultiDialog(DeliveryActivity.getInstance(), ButtonType.Button_ONE);
		dialog.setTitle(DeliveryActivity.getInstance().getString(R.string.dialog_header));
		dialog.setMessage(owner.loadTask.errorMessage);
		dialog.setOneButton(new DeliveryTypeClickListener(this, dialog, selectedValue, spinner));
		dialog.show();	
	}
}
