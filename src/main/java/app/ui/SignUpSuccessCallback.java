package app.ui;

/**
 * The member info of the new account is saved: shows the completion dialog.
 */
final class SignUpSuccessCallback implements Runnable {
	private AccountFragment fragment;

	SignUpSuccessCallback(AccountFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		AccountFragment.showCompleteDialog(fragment);
	}
}
