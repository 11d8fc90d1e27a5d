package app.ui;

import android.content.Intent;

/**
 * Marks the advertisement finished, then launches the app whose package name is held in pageIndex.
 */
final class LaunchAppRunnable implements Runnable {

	private AdvertisingActivity parent;

	LaunchAppRunnable(AdvertisingActivity advertisingActivity) {
		this.parent = advertisingActivity;
	}

	@Override
	public void run() {
		parent.showAddPoint();
		parent.showCancelDialog();
		// The state is updated before launching, so it is already set when this activity goes to
		// the background.
		parent.getAdvertising().pagerMaker = "C";
		parent.getAdvertising().finished = "Y";

		// getLaunchIntentForPackage returns null if no launchable package has that name.
		Intent launchIntent = parent.getPackageManager()
				.getLaunchIntentForPackage(parent.getAdvertising().pageIndex);
		parent.startActivity(launchIntent);
	}
}
