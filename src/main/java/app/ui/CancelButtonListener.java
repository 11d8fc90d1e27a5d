package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Cancel button of the image dialog: only closes it.
 */
final class CancelButtonListener implements View.OnClickListener {
    private BackPressActivity activity;
    private final MultiDialog dialog;

    CancelButtonListener(BackPressActivity activity, MultiDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
