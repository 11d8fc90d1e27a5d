/*
 * Runnable that shows the held PurchaseActivity's purchaseTask message in a one-button dialog
 * titled from R.string.dialog_header.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class PurchaseDialogRunnable
    implements Runnable
{

    PurchaseDialogRunnable(PurchaseActivity input)
    {
        fragment = input;
    }

    public final void run()
    {
        // The dialog is attached to PurchaseActivity.getInstance(), while its strings and message
        // come from the held activity, so both must be usable when this runs.
        MultiDialog chkDialog = new MultiDialog(PurchaseActivity.getInstance(), ButtonType.Button_ONE);
        chkDialog.setTitle(fragment.getString(R.string.dialog_header));
        // purchaseTask.message is read at run time rather than at construction, so it shows the
        // task's current message.
        chkDialog.setMessage(fragment.purchaseTask.message);
        // OK is handled by PurchaseDialogClickListener, which also starts a LoginTask.
        chkDialog.setOneButton(fragment.getString(R.string.dialog_button_ok), new PurchaseDialogClickListener(this, chkDialog));
        chkDialog.show();
    }

    private PurchaseActivity fragment;
}
