package app.ui;

import android.view.View;

/**
 * Button that selects hobby code 13 on the account fragment.
 */
final class ForwardCode13Listener implements View.OnClickListener {

	private AccountFragment parent;

	ForwardCode13Listener(AccountFragment accountFragment) {
		this.parent = accountFragment;
	}

	@Override
	public void onClick(View v) {
		parent.selectHobby(13);
	}
}
