package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * OK of a message dialog: closes it.
 */
final class OkClickListener implements View.OnClickListener {
    private final Runnable owner;
    private final MultiDialog dialog;

    OkClickListener(Runnable owner, MultiDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
