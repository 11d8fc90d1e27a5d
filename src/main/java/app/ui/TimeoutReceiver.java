/*
 * Broadcast receiver that, on each broadcast it receives, advances its LockScreenTimeTicker by one
 * minute (1 * 60 * 1000 = 60000 ms).
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TimeoutReceiver extends BroadcastReceiver {

	private LockScreenTimeTicker owner;

	TimeoutReceiver(LockScreenTimeTicker owner) {
		this.owner = owner;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		LockScreenTimeTicker.advance(owner, 1 * 60 * 1000L);
	}
}
