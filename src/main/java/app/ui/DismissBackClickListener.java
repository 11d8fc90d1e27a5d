/*
 * Dialog button handler for ConfirmCodeActivity that dismisses the dialog first and then calls
 * onBackPressed, so the dialog is closed before the activity handles back.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissBackClickListener implements View.OnClickListener {
    private ConfirmCodeActivity activity = null;
    private final MultiDialog dialog;

    DismissBackClickListener(ConfirmCodeActivity confirmCodeActivity, MultiDialog multiDialog) {
        this.activity = confirmCodeActivity;
        this.dialog = multiDialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.onBackPressed();
    }
}
