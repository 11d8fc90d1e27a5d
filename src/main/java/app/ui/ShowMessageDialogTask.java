package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Shows the auction like task's message in a one-button dialog.
 */
final class ShowMessageDialogTask implements Runnable {
    private final LikeClickListener2 owner;

    ShowMessageDialogTask(LikeClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MultiDialog dialog = new MultiDialog(AppProvider.getInstance(), ButtonType.Button_ONE);
        dialog.setTitle(AppProvider.getInstance().getString(R.string.dialog_header));
        dialog.setMessage(owner.task.resultMessage);
        dialog.setOneButton(AppProvider.getInstance().getString(R.string.dialog_button_ok), new OkClickListener(this, dialog));
        dialog.show();
    }
}
