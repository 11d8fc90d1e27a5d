/*
 * Click handler that gives the owning ValueData screen its back-press handling.
 */
package app.ui;

import android.view.View;

final class PointMeBackClickListener implements View.OnClickListener {
	private ValueData owner;

	PointMeBackClickListener(ValueData owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.onBackPressed();
	}
}
