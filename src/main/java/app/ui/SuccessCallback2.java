/*
 * Closes the parent listener's activity with RESULT_OK and no result data, reporting success to
 * its caller.
 */
package app.ui;

import android.app.Activity;

final class SuccessCallback2 implements Runnable {
	private WriteSubmitClickListener parent;

	SuccessCallback2(WriteSubmitClickListener writeSubmitClickListener) {
		this.parent = writeSubmitClickListener;
	}

	@Override
	public void run() {
		parent.activity.setResult(Activity.RESULT_OK);
		parent.activity.finish();
	}

}
