/*
 * Click listener that calls onBackPressed on the activity it holds, so a header button acts like
 * the back key.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

final class BackClickListener implements View.OnClickListener {

	private Activity activity;

	BackClickListener(Activity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		activity.onBackPressed();
	}
}
