/*
 * Click handler that gives the owning NoticeDetailsActivity the same handling as a Back press.
 */
package app.ui;

import android.view.View;

final class BackPressClickListener implements View.OnClickListener {
	private NoticeDetailsActivity owner;

	BackPressClickListener(NoticeDetailsActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.onBackPressed();
	}
}
