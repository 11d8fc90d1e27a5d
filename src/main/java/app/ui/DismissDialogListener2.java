/*
 * A dialog button listener whose click only dismisses the dialog that raised it.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {
	private PointExchangeFragment owner = null;
	
	DismissDialogListener2(PointExchangeFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
