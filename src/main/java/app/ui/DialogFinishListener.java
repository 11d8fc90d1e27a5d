/*
 * Button handler that closes its dialog and then finishes the owning AdvertisingActivity.
 * Dismissing first keeps the dialog from outliving its window.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogFinishListener implements View.OnClickListener {
    private final MultiDialog dialog;
    private AdvertisingActivity owner;
    DialogFinishListener(AdvertisingActivity owner, MultiDialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        owner.finish();
    }
}
