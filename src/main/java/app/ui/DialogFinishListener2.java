/*
 * Dialog button handler that dismisses the dialog and then finishes the activity held by its
 * DialogRunnable2 owner.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * 다이얼로그를 닫고 화면을 종료하는 리스너
 *
 */
final class DialogFinishListener2 implements View.OnClickListener {
	private DialogRunnable2 owner = null;
	private final MultiDialog dialog;

	DialogFinishListener2(final DialogRunnable2 newOwner,
			final MultiDialog mdialog) {
		owner = newOwner;
		dialog = mdialog;
	}

	@Override
	public final void onClick(final View v) {
		// The dialog is closed before its activity finishes.
		dialog.dismiss();
		owner.owner.finish();
	}
}
