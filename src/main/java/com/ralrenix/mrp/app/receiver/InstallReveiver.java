/*
 * Reacts to newly installed packages by showing the package name in a toast and starting a
 * PointQueryTask with empty callbacks.
 */
package com.ralrenix.mrp.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.ui.PointQueryTask;
import app.ui.EmptyInstallRunnable;

public class InstallReveiver extends BroadcastReceiver {
	public InstallReveiver() {
		

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		} 

		if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
			
			String packageName = intent.getDataString();

			// The data string has the form package:<name>. The length check and substring(8) drop
			// the 8-character prefix and require a non-empty name.
			if (packageName != null && packageName.length() > 8) {
				
				Toast.makeText(context, "安装的程序是:" + packageName.substring(8), Toast.LENGTH_LONG).show();
				
				Log.i("InstallReveiver", "setPoint()");
				PointQueryTask add = new PointQueryTask(context, "20",new EmptyInstallRunnable(this), new EmptyInstallRunnable(this));
				add.execute();
			}
		}
	}

}
