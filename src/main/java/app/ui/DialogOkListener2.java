/*
 * Click listener for the one-button dialog built by ShowDialogRunnable6: it dismisses the dialog
 * and then finishes that runnable's GuideActivity.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogOkListener2 implements View.OnClickListener {
	private ShowDialogRunnable6 parent = null;
	private final MultiDialog dialog;

	DialogOkListener2(ShowDialogRunnable6 parent, MultiDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		parent.activity.finish();
	}
}
