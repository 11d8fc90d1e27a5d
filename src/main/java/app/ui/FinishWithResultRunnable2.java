/*
 * After a successful mission check, finishes ComposeActivity with RESULT_OK.
 */
package app.ui;

import android.app.Activity;

final class FinishWithResultRunnable2 implements Runnable {
	private SubmitTaskRunnable owner;

	FinishWithResultRunnable2(final SubmitTaskRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// The chain SubmitTaskRunnable, then ProfileOwner, then ComposeActivity reaches the
		// activity.
		owner.owner.owner.setResult(Activity.RESULT_OK);
		owner.owner.owner.finish();
	}
}
