/*
 * Click handler that tags the activity's own launching intent with MOVE = 305, returns it with
 * result code -1 (RESULT_OK), and finishes.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class MoveResultClickListener implements View.OnClickListener {

	private HostActivity activity;

	MoveResultClickListener(HostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = activity.getIntent();
		intent.putExtra("MOVE", 305);
		activity.setResult(-1, intent);
		activity.finish();
	}

}
