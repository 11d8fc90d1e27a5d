package com.ralrenix.mrp.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * PointMEService.run registers it for ACTION_LOCALE_CHANGED; nothing in the app tells what a
 * locale change should do, so it does nothing.
 */
public class LocaleChangedReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
