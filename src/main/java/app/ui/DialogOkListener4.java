/*
 * OK-button listener created by DialogShowRunnable. It dismisses the error dialog, then runs a new
 * LoginTask for the AppProvider instance, with null for both other arguments.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

// Dialog ok button click listener
final class DialogOkListener4 implements View.OnClickListener {
    private final MultiDialog dialog;
    private DialogShowRunnable dialogFragment;

    DialogOkListener4(DialogShowRunnable fragment, MultiDialog dialog) {
        this.dialogFragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        LoginTask logoutTask = new LoginTask(AppProvider.getInstance(), null, null);
        logoutTask.execute(new Void[0]);
    }
}
