/*
 * Must run on the UI thread, because it creates and shows a dialog. It keeps a DialogActions
 * reference both for the strings and for reading the current auction message.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowDialogTask implements Runnable {
    private DialogActions activity;

    ShowDialogTask(DialogActions activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Shows the auction task's message in a one-button dialog built on
        // DialogActions.getInstance(); DialogConfirmClick handles OK.
        MultiDialog multiDialog = new MultiDialog(DialogActions.getInstance(), ButtonType.Button_ONE);
        multiDialog.setTitle(this.activity.getString(R.string.dialog_header));
        // The message is read when run executes, so it is whatever the auction task holds at that
        // moment, not when this Runnable was created.
        multiDialog.setMessage(DialogActions.getAuctionTask(this.activity).message);
        multiDialog.setOneButton(this.activity.getString(R.string.dialog_button_ok), new DialogConfirmClick(this, multiDialog));
        multiDialog.show();
    }
}
