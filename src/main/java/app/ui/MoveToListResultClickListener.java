/*
 * Finishes the activity with RESULT_OK, reusing its own launch intent as the result data with MOVE
 * set to 305 for the caller to read.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class MoveToListResultClickListener implements View.OnClickListener {

	private Activity activity;

	MoveToListResultClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent data = activity.getIntent();
		data.putExtra("MOVE", 305);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
