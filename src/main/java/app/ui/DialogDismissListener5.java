/*
 * Click handler for a MultiDialog button. It first runs DialogActions.confirmResult on the owner
 * and then dismisses the dialog it was built with, in that order.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissListener5 implements View.OnClickListener {
    private DialogActions owner;
    private final MultiDialog dialog;

    DialogDismissListener5(DialogActions owner, MultiDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        DialogActions.confirmResult(this.owner);
        this.dialog.dismiss();
    }
}
