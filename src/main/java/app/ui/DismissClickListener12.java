package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

// Click listener for dismissing dialog
final class DismissClickListener12 implements View.OnClickListener {
    private final MultiDialog dialog;
    private ConfirmOwner owner;

    DismissClickListener12(ConfirmOwner owner, MultiDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only closes the dialog. This button takes no further action.
        dialog.dismiss();
    }
}
