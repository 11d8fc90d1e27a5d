package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

/**
 * Saving the member info of the new account failed: shows the task's message.
 */
final class SignUpFailureCallback implements Runnable {
	private AccountFragment fragment;

	SignUpFailureCallback(AccountFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		ShowPopUp.show(fragment.getActivity(), fragment.signUpTask.message, 0);
	}
}
