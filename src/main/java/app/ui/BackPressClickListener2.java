package app.ui;

import android.view.View;

/**
 * The join list's header back button acts like the system back key.
 */
final class BackPressClickListener2 implements View.OnClickListener {
	private JoinListActivity activity;

	BackPressClickListener2(JoinListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
