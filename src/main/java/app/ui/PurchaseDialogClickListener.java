package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class PurchaseDialogClickListener
    implements View.OnClickListener
{

    PurchaseDialogClickListener(PurchaseDialogRunnable input, MultiDialog dialog)
    {
        parent = input;
        this.dialog = dialog;
    }

    /**
     * The dialog is dismissed first, then a LoginTask starts on the current PurchaseActivity
     * instance.
     */
    public final void onClick(View view)
    {
        dialog.dismiss();
        (new LoginTask(PurchaseActivity.getInstance(), null, null)).execute(new Void[0]);
    }

    private PurchaseDialogRunnable parent;
    private final MultiDialog dialog;
}
