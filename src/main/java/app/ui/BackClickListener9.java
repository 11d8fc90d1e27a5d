/*
 * Click handler that forwards every click to the owning DialogActions' onBackPressed.
 */
package app.ui;

import android.view.View;

final class BackClickListener9 implements View.OnClickListener {

	private DialogActions owner;

	BackClickListener9(DialogActions dialogactions9) {
		this.owner = dialogactions9;
	}

	@Override
	public void onClick(View v) {
		owner.onBackPressed();
	}

}
