/*
 * Closes the notice dialog built by ShowNoticeDialogRunnable when its single button is clicked,
 * with no further action.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissNoticeListener implements View.OnClickListener {

	private final MultiDialog dialog;
	private ShowNoticeDialogRunnable parent;

	DismissNoticeListener(ShowNoticeDialogRunnable showNoticeDialogRunnable,
			MultiDialog dialog) {
		this.parent = showNoticeDialogRunnable;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
