/*
 * Handles the OK tap on the dialog shown by ShowOneButtonDialogTask. It dismisses the dialog, then
 * finishes that task's owning activity.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogOkClickListener implements View.OnClickListener{

	private final MultiDialog dialog;
	private ShowOneButtonDialogTask owner;

	DialogOkClickListener(ShowOneButtonDialogTask owner, MultiDialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}
	
	
	@Override
	public final void onClick(View arg0) {
		dialog.dismiss();
		owner.owner.finish();
	}
}
