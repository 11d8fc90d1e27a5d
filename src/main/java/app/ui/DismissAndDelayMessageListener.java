/*
 * Click listener that closes a dialog, then schedules message 291 on the advertising activity's
 * handler to arrive one second later.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissAndDelayMessageListener implements View.OnClickListener {
    private AdvertisingActivity owner;

    private final MultiDialog dialog;

    DismissAndDelayMessageListener(AdvertisingActivity advertingActivity, MultiDialog dialog) {
        this.owner = advertingActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // The delay is in milliseconds, so 1000L is one second.
        owner.handler.sendEmptyMessageDelayed(291, 1000L);
    }
}
