package app.ui;

import android.content.Intent;

/**
 * Marks the advertisement finished, then launches the app whose package name is held in brand.
 */
final class LaunchAppRunnable implements Runnable {

	private AdvertisingActivity parent;

	LaunchAppRunnable(AdvertisingActivity advertisingActivity) {
		this.parent = advertisingActivity;
	}

	@Override
	public void run() {
		AdvertisingActivity.showAddPoint(parent);
		AdvertisingActivity.showCancelDialog(parent);
		// The state is updated before launching, so it is already set when this activity goes to
		// the background.
		AdvertisingActivity.getAdvertising(parent).model = "C";
		AdvertisingActivity.getAdvertising(parent).weight = "Y";

		// getLaunchIntentForPackage returns null if no launchable package has that name.
		Intent launchIntent = parent.getPackageManager()
				.getLaunchIntentForPackage(AdvertisingActivity.getAdvertising(parent).brand);
		if (launchIntent != null) {
			parent.startActivity(launchIntent);
		}
	}
}
