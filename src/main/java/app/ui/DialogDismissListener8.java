/*
 * Closes the given dialog when its button is clicked and does nothing else, so the screen stays
 * where it was.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissListener8 implements View.OnClickListener {

	private final MultiDialog dialog;
	private NextButtonClickListener parent;

	DialogDismissListener8(NextButtonClickListener nextButtonClickListener,
			MultiDialog dialog) {
		this.parent = nextButtonClickListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
