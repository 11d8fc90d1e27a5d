/*
 * Shows resultLoadTask's message in a one-button dialog on BuyResultActivity, with the OK button
 * handled by DialogTaskClickListener.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class MenuOwner implements Runnable {

    private BuyResultActivity owner;

    MenuOwner(final BuyResultActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        MultiDialog multiDialog;
        multiDialog = new MultiDialog(BuyResultActivity.getInstance(), ButtonType.Button_ONE);

        multiDialog.setTitle(owner.getString(R.string.dialog_header));
        // The task's message must be set before this runs, because it is read at run time.
        multiDialog.setMessage(owner.resultLoadTask.message);
        multiDialog.setOneButton(owner.getString(R.string.dialog_button_ok), new DialogTaskClickListener(this, multiDialog));
        multiDialog.show();

    }
}
