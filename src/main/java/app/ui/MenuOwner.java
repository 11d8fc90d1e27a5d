package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Shows resultLoadTask's error text in a one-button dialog; OK is handled by
 * DialogTaskClickListener.
 */
final class MenuOwner implements Runnable {

    private ResultActivity owner;

    MenuOwner(final ResultActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        MultiDialog multiDialog;
        multiDialog = new MultiDialog(ResultActivity.getInstance(), ButtonType.Button_ONE);

        multiDialog.setTitle(owner.getString(R.string.dialog_header));
        multiDialog.setMessage(owner.resultLoadTask.errorMessage);
        multiDialog.setOneButton(owner.getString(R.string.dialog_button_ok), new DialogTaskClickListener(this, multiDialog));
        multiDialog.show();

    }
}
