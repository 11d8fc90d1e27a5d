/*
 * Any click shares the app through AccountManager.shareApp, using the current PhotoCommentActivity
 * instance.
 */
package app.ui;

import android.view.View;

final class ClickListener implements View.OnClickListener {
	private PhotoCommentActivity owner;
	
	ClickListener(final PhotoCommentActivity u) {
		owner = u;
	}

	@Override
	public final void onClick(final View v) {
		AccountManager.shareApp(PhotoCommentActivity.getInstance());
	}
}
