package app.ui;

import android.content.Context;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ConfirmDismissListener implements View.OnClickListener {

    private final MultiDialog dialog;
    private ConfirmOwner owner;

    ConfirmDismissListener(ConfirmOwner owner, MultiDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, then the login task starts. holder and its owner must
        // both be non-null to reach the context.
        this.dialog.dismiss();

        Context context = this.owner.holder.owner.context;
        new LoginTask(context, null, null).execute(new Void[0]);
    }
}
