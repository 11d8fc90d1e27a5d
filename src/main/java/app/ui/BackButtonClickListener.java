/*
 * Forwards a click to the held LotteryDetailActivity's onBackPressed, so the view acts as a back
 * button.
 */
package app.ui;

import android.view.View;

final class BackButtonClickListener implements View.OnClickListener {
	private LotteryDetailActivity activity;
	
	BackButtonClickListener(LotteryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
