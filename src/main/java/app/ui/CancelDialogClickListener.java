/*
 * Handles OK on the shortfall dialog from LotteryPointCheckRunnable. It re-enables the owner's
 * confirm button, turns spinning off and closes the dialog.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class CancelDialogClickListener implements View.OnClickListener {
	private final MultiDialog dialog;
	private LotteryPointCheckRunnable owner;

	CancelDialogClickListener(final LotteryPointCheckRunnable u,
			final MultiDialog d) {
		owner = u;
		dialog = d;
	}

	@Override
	public final void onClick(final View v) {
		owner.owner.confirmButton.setEnabled(true);
		DialogActions.setSpinning(owner.owner, false);
		dialog.dismiss();
	}
}
