package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * OK of the "no prize" dialog: closes it, so that the next result may be shown.
 */
final class DialogOkListener3 implements View.OnClickListener {
    private final DialogActions owner;
    private final MultiDialog dialog;

    DialogOkListener3(DialogActions owner, MultiDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        DialogActions.clearDialogShown(owner);
    }
}
