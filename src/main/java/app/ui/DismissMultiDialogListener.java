/*
 * Click listener for the advertising screen that only dismisses the dialog it was created with,
 * with nothing else sent.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissMultiDialogListener implements View.OnClickListener {
    private AdvertisingActivity owner;

    /**
     * Final, so each listener is tied to a single dialog.
     */
    private final MultiDialog dialog;

    DismissMultiDialogListener(AdvertisingActivity advertingActivity, MultiDialog dialog) {
        this.owner = advertingActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
