/*
 * Runnable that LotteryDetailActivity uses to show its list task's message to the user.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowMessageRunnable implements Runnable {
    private LotteryDetailActivity owner;
    ShowMessageRunnable(LotteryDetailActivity owner){
        this.owner = owner;
    }
    /**
     * Shows the list task's message in a one-button dialog. Its OK button is handled by
     * DismissAndFetchListener.
     */
    @Override
    public final void run() {
        // The static LotteryDetailActivity instance supplies the dialog's context, while the title
        // and button strings come from the owner.
        MultiDialog dialog = new MultiDialog(LotteryDetailActivity.getInstance(), ButtonType.Button_ONE);

        dialog.setTitle(owner.getString(R.string.dialog_header));
        // The message is read when run executes, so this must run after listTask has set it.
        dialog.setMessage(owner.listTask.message);
        // DismissAndFetchListener gets both this runnable and the dialog, so it can close the
        // dialog before doing its own work.
        dialog.setOneButton(owner.getString(R.string.dialog_button_ok), new DismissAndFetchListener(this, dialog));
        dialog.show();
    }
}
