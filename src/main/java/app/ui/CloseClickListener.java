/*
 * Click handler that leaves the owning AdvertisingDetailsActivity by running its back-press
 * handling.
 */
package app.ui;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	private AdvertisingDetailsActivity owner;

	CloseClickListener(AdvertisingDetailsActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.onBackPressed();
	}
}
