/*
 * Routes the header back button's click into MissionVoteActivity.onBackPressed, which may show a
 * confirm dialog instead of leaving.
 */
package app.ui;

import android.view.View;

final class HeaderBackClickListener2 implements View.OnClickListener {
	private MissionVoteActivity activity;

	HeaderBackClickListener2(MissionVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.onBackPressed();
	}
}
