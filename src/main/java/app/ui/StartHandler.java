/*
 * When a message arrives, and LoadingDialog.showing is false, this finishes every activity the
 * ActivityManager holds. It then starts StartActivity with the item at the lock screen pager's
 * current position under "SCREEN".
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralrenix.mrp.app.start.StartActivity;

final class StartHandler extends Handler {

	private LockScreenPagerAdapter.UnlockListener holder;

	StartHandler(final LockScreenPagerAdapter.UnlockListener holder) {
		this.holder = holder;
	}

	@SuppressLint("InlinedApi")
	@Override
	public final void handleMessage(final Message msg) {
		// While loading is showing, the message is dropped and not retried.
		if (LoadingDialog.showing) {
			return;
		}

		// close all open activities and restart with the current screen
		final ActivityManager manager = ActivityManager.InstanceHolder.instance;
		manager.finishAll();
		final Intent intent = new Intent(holder.owner.screen,
				StartActivity.class);
		final Bundle bundle = new Bundle();
		bundle.putParcelable("SCREEN",
				holder.owner.items.get(holder.owner.viewPager
						.currentPosition));
		intent.putExtras(bundle);
		// NEW_TASK with CLEAR_TASK starts StartActivity in a fresh task with nothing beneath it.
		// CLEAR_TASK needs API 11, which is why InlinedApi is suppressed.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TASK
				| Intent.FLAG_ACTIVITY_TASK_ON_HOME);

		holder.owner.screen.startActivity(intent);
	}
}
