/*
 * Shows the message of the owning fragment's createTask in a popup over the fragment's activity.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

public final class FailureCallback implements Runnable {
	
	private AccountFragment owner;

	FailureCallback(AccountFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ShowPopUp.show(owner.getActivity(), owner.createTask.message, 0);
	}
}
