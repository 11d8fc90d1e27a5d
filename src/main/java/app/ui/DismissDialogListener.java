/*
 * Click listener for the countdown screen whose only action is to dismiss the dialog it was
 * created with.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissDialogListener implements View.OnClickListener {
    private CountdownActivity owner;

    /**
     * Final, so each listener stays bound to one dialog.
     */
    private final MultiDialog dialog;

    DismissDialogListener(CountdownActivity countdownActivity, MultiDialog dialog) {
        this.owner = countdownActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
