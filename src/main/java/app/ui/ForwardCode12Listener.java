package app.ui;

import android.view.View;

/**
 * Button that selects hobby code 12 on the account fragment.
 */
final class ForwardCode12Listener implements View.OnClickListener {

	private AccountFragment parent;

	ForwardCode12Listener(AccountFragment accountFragment) {
		this.parent = accountFragment;
	}

	@Override
	public void onClick(View v) {
		parent.selectHobby(12);
	}
}
