/*
 * Click handler that closes a MultiDialog and then finishes the activity held by its
 * DialogRunnable3 owner.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class FinishClickListener4 implements View.OnClickListener {

	private final DialogRunnable3 owner;
	
	private final MultiDialog dialog;

	FinishClickListener4(DialogRunnable3 owner, MultiDialog multiDialog) {
		this.owner = owner;
		this.dialog = multiDialog;
	}

	@Override
	public final void onClick(View view) {
		// The dialog is dismissed before the activity finishes, so it is not left attached to a
		// closing window.
		this.dialog.dismiss();
		this.owner.activity.finish();
	}
}
