/*
 * Exit-button listener for the push dialog. It dismisses the MultiDialog, releases the wake lock
 * held in LockScreenPagerAdapter.UnlockListener if one is set, clears that field, and finishes the
 * PushDialog activity.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;
import com.ralrenix.mrp.app.receiver.PushDialog;

// Click listener for dialog confirm button
public final class ExitDialogClickListener implements View.OnClickListener {
	private PushDialog pushDialog;
	private final MultiDialog dialog;

	public ExitDialogClickListener(PushDialog fragment,
			MultiDialog dialog) {
		this.pushDialog = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();

		if (LockScreenPagerAdapter.UnlockListener.wakeLock != null) {
			LockScreenPagerAdapter.UnlockListener.wakeLock.release();
		}
		// With the field cleared, a later click cannot release the same lock a second time.
		LockScreenPagerAdapter.UnlockListener.wakeLock = null;
		pushDialog.finish();
	}

}
