package app.ui;

import android.view.View;

final class OwnerClickListener3 implements View.OnClickListener {
	
	private AccountFragment owner;

	OwnerClickListener3(AccountFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		// Always passes 0, whichever view was clicked.
		AccountFragment.access$4000(owner, 0);
	}
}
