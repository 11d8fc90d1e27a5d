/*
 * Click handler for the confirm-code screen: when the code input is empty it shows a one-button
 * dialog with the empty-code message, and otherwise it starts the pin check through
 * ConfirmCodeActivity.startPinCheck.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class PincodeClickListener implements View.OnClickListener {
    private ConfirmCodeActivity activity;

    PincodeClickListener(ConfirmCodeActivity confirmCodeActivity) {
        this.activity = confirmCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        // codeInput is static on ConfirmCodeActivity, and the dialog is built on getInstance(),
        // while the strings come from this.activity.
        if (ConfirmCodeActivity.codeInput.getText().toString().isEmpty()) {
            MultiDialog multiDialog = new MultiDialog(ConfirmCodeActivity.getInstance(), ButtonType.Button_ONE);
            multiDialog.setTitle(this.activity.getString(R.string.dialog_header));
            multiDialog.setMessage(this.activity.getString(R.string.requestpincode_empty));
            multiDialog.setOneButton(new DismissDialogClick(this, multiDialog));
            multiDialog.show();
            // Returns so that the pin check never runs with an empty code.
            return;
        }
        ConfirmCodeActivity.startPinCheck(this.activity);
    }
}
