/*
 * Click handler that first dismisses its MultiDialog and then performs a back press on the parent
 * activity of the RerequestPinDialogRunnable that created it.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissBackClickListener2 implements View.OnClickListener {

    private RerequestPinDialogRunnable owner;
    private final MultiDialog dialog;


    DismissBackClickListener2(RerequestPinDialogRunnable owner, MultiDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        owner.parent.onBackPressed();
    }
}
