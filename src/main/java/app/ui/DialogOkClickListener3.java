package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogOkClickListener3 implements View.OnClickListener {
    private final MultiDialog dialog;
    private ShowDialogRunnable7 owner;

    DialogOkClickListener3(final ShowDialogRunnable7 owner,
            final MultiDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * After closing the error dialog, a LoginTask starts with null for both extra arguments.
     */
    @Override
    public final void onClick(final View v) {
        dialog.dismiss();

        new LoginTask(ProductActivity.getInstance(),
                null, null).execute(new Void[0]);
    }
}
