package app.ui;

import android.view.View;

/**
 * Button that selects hobby code 14 on the account fragment.
 */
final class ForwardCode14Listener implements View.OnClickListener {

	private AccountFragment parent;

	ForwardCode14Listener(AccountFragment accountFragment) {
		this.parent = accountFragment;
	}

	@Override
	public void onClick(View v) {
		parent.selectHobby(14);
	}
}
