/*
 * Click handler that dismisses its MultiDialog; the ErrorDialogRunnable owner is kept but not
 * used.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class SheetDismissListener implements View.OnClickListener {

    private final MultiDialog dialog;
    private ErrorDialogRunnable owner;

    SheetDismissListener(ErrorDialogRunnable owner, MultiDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

}
