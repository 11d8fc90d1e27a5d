/*
 * When clicked, dismisses the location prompt and opens the system location settings. It then
 * closes the ShowLocationDialog activity and stops LocationService.
 */
package app.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;
import com.ralrenix.mrp.app.receiver.ShowLocationDialog;
import com.ralrenix.mrp.app.service.LocationService;

public final class LocationSettingsClickListener implements View.OnClickListener {

	private final MultiDialog multiDialog;
	private ShowLocationDialog dialog;

	public LocationSettingsClickListener(final ShowLocationDialog dialog,
			final MultiDialog multiDialog) {
		this.dialog = dialog;
		this.multiDialog = multiDialog;
	}

	@Override
	public final void onClick(final View v) {
		multiDialog.dismiss();
		// If no settings screen can be opened, the error is ignored and the steps below still run.
		try {
			Intent intent = null;
			intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			dialog.startActivity(intent);
		} catch (Exception e) {
		}
		// The prompt is finished and the service stopped whether or not the settings screen
		// opened.
		dialog.finish();
		dialog.stopService(new Intent(dialog, LocationService.class));
	}
}
