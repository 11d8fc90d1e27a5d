/*
 * Click listener that dismisses the MultiDialog it was built with when the dialog's button is
 * tapped.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissDialogClick implements View.OnClickListener {

	private PincodeClickListener owner;
	
	private final MultiDialog dialog;

	DismissDialogClick(final PincodeClickListener owner, final MultiDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public final void onClick(final View v) {
		dialog.dismiss();
	}

}
