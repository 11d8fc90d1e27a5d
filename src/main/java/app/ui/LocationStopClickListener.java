/*
 * Ends the location prompt when clicked: it dismisses the dialog, finishes the ShowLocationDialog
 * activity and then stops LocationService.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;
import com.ralrenix.mrp.app.receiver.ShowLocationDialog;
import com.ralrenix.mrp.app.service.LocationService;

public final class LocationStopClickListener
    implements android.view.View.OnClickListener
{

    private ShowLocationDialog activity;
    private final MultiDialog dialog;

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
        activity.finish();
        // The finishing activity is still a usable Context here, because finish() only schedules
        // destruction; that is why stopService can run after it.
        activity.stopService(new Intent(activity, LocationService.class));
    }

    public LocationStopClickListener(ShowLocationDialog activity1, MultiDialog multidialog)
    {
        activity = activity1;
        dialog = multidialog;
    }
}
