/*
 * Click listener that dismisses the MultiDialog it was built with when the dialog's button is
 * tapped.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class CloseDialogClick implements View.OnClickListener {

	private PhoneSendClickListener owner;
	
	private final MultiDialog dialog;

	CloseDialogClick(final PhoneSendClickListener owner, final MultiDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public final void onClick(final View v) {
		dialog.dismiss();
	}

}
