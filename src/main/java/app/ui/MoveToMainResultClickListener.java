/*
 * Finishes the activity with RESULT_OK, returning its own launch intent with MOVE set to 300 so
 * the caller can route onward.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class MoveToMainResultClickListener implements View.OnClickListener {
	private Activity activity;

	MoveToMainResultClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent data = activity.getIntent();
		data.putExtra("MOVE", 300);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
