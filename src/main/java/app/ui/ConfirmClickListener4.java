/*
 * Dismisses a MultiDialog on click, then runs a LoginTask against the activity of the owner's
 * fragment.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ConfirmClickListener4 implements View.OnClickListener {

	/**
	 * The owner is read at click time, so the LoginTask gets whatever activity its fragment holds
	 * at that moment.
	 */
	private final NoticeDialogRunnable2 owner;
	
	private final MultiDialog dialog;

	ConfirmClickListener4(NoticeDialogRunnable2 owner, MultiDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// Closes the dialog, then starts a re-login task with no callbacks.
		this.dialog.dismiss();
		LoginTask task = new LoginTask(owner.fragment.getActivity(), null, null);
		task.execute(new Void[0]);
	}
}
