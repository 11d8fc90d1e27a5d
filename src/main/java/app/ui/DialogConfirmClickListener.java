/*
 * Handles the confirm tap on a MultiDialog. It dismisses the dialog, then sets RESULT_OK on the
 * activity reached through owner.owner.owner and finishes that activity.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogConfirmClickListener implements View.OnClickListener {

	private final MultiDialog dialog;
	private OnSuccess owner;

	DialogConfirmClickListener(OnSuccess owner, MultiDialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View arg0) {
		dialog.dismiss();
		owner.owner.owner.setResult(Activity.RESULT_OK);
		owner.owner.owner.finish();
	}
}
