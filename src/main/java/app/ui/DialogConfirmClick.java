/*
 * Click handler that closes its MultiDialog, then starts a LoginTask from DialogActions' shared
 * instance with two null arguments.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogConfirmClick implements View.OnClickListener {
    private final MultiDialog dialog;
    private ShowDialogTask host;

    DialogConfirmClick(ShowDialogTask object, MultiDialog dialog2) {
        host = object;
        dialog = dialog2;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        new LoginTask(DialogActions.getInstance(), null, null).execute(new Void[0]);
    }
}
