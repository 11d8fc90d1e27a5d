package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

/**
 * The revise request failed: shows its message and lets the complete button be used again.
 */
final class ShowReviseFailureTask implements Runnable {
	private PasswordConfirmActivity owner;

	ShowReviseFailureTask(PasswordConfirmActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.ready = true;
		ShowPopUp.show(owner, owner.reviseTask.message, 0);
	}
}
