/*
 * Back-button listener that routes taps through PhotoCommentActivity.onBackPressed, so that
 * method's result handling still applies.
 */
package app.ui;

import android.view.View;

final class HeaderBackClickListener implements View.OnClickListener {

	private PhotoCommentActivity owner;

	HeaderBackClickListener(PhotoCommentActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		owner.onBackPressed();

	}
}
