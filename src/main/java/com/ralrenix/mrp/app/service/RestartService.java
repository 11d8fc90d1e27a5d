package com.ralrenix.mrp.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RestartService extends BroadcastReceiver {

	public static final String ACTION_RESTART_PERSISTENTSERVICE = "ACTION.Restart.PointMEService";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Both the restart alarm and device boot start PointMEService. Any other action is
		// ignored.
		if (intent.getAction().equals(ACTION_RESTART_PERSISTENTSERVICE)) {
			Intent i = new Intent(context, PointMEService.class);
			context.startService(i);
		}
		if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
		    Intent i = new Intent(context, PointMEService.class);
			context.startService(i);
		}
	}
}
