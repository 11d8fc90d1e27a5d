/*
 * Runnable that makes the owning SlideLockView's slider visible again when run, for example when
 * posted to a handler.
 */
package app.ui;

import android.view.View;

final class DelayedResetTask implements Runnable {

	private SlideLockView owner;

	DelayedResetTask(SlideLockView slideLockView){
		this.owner = slideLockView;
	}

	@Override
	public final void run() {
		owner.slider.setVisibility(View.VISIBLE);

	}
}
