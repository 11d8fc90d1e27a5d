/*
 * Click listener that forwards any tap to the host activity's back handling.
 */
package app.ui;

import android.view.View;

final class BackClickListener6 implements View.OnClickListener {

	private HostActivity activity;

	BackClickListener6(HostActivity activity) {
		super();
		this.activity = activity;

	}

	@Override
	public final void onClick(View arg0) {
		activity.onBackPressed();
	}
}
