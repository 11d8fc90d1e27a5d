package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Shows boxTask's error text in a one-button dialog; OK goes through DialogOkClickListener3, which
 * also starts a LoginTask.
 */
final class ShowDialogRunnable7 implements Runnable {

    private ProductActivity owner;

    ShowDialogRunnable7(final ProductActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        MultiDialog multiDialog;
        multiDialog = new MultiDialog(ProductActivity.getInstance(), ButtonType.Button_ONE);

        multiDialog.setTitle(owner.getString(R.string.dialog_header));
        // boxTask.message must be set before this runs.
        multiDialog.setMessage(owner.boxTask.message);
        multiDialog.setOneButton(owner.getString(R.string.dialog_button_ok), new DialogOkClickListener3(this, multiDialog));
        multiDialog.show();
    }

}
