/*
 * Closes an Activity on a second back press within 2000 ms of the first. The first press records
 * the time and shows a toast. The second writes isSetPoint=true to the "tentcent_point"
 * preferences, finishes the activity, cancels the toast and stops LocationService.
 */
package com.ralrenix.mrp.app.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.service.LocationService;

public class BackPressCloseHandler {

	private Toast toast;
	private Activity activity;
	private long backKeyPressedTime = 0;

	public BackPressCloseHandler(Activity activity) {
		this.activity = activity;
	}

	public void onBackPressed() {

		// backKeyPressedTime starts at 0, so the first press always shows the toast. After a press
		// at 10000 ms, one at 11500 closes, while one at 12500 starts a new window.
		if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
			backKeyPressedTime = System.currentTimeMillis();
			showGuide();
			return;
		}
		// This is the opposite of the first test, so it always holds when reached.
		if (System.currentTimeMillis() <= backKeyPressedTime + 2000) {

			SharedPreferences setPrefs = activity.getApplicationContext()
					.getSharedPreferences("tentcent_point", 0);
			SharedPreferences.Editor editorSet = setPrefs.edit();
			editorSet.putBoolean("isSetPoint", true);
			editorSet.commit();

			activity.finish();

			// toast is non-null here because reaching this branch needs an earlier showGuide.
			toast.cancel();
			  activity.stopService(new Intent(activity, LocationService.class));
		}
	}

	public void showGuide() {
		toast = Toast.makeText(activity, activity.getString(R.string.app_closemsg), Toast.LENGTH_SHORT);
		toast.show();
	}

	
}
