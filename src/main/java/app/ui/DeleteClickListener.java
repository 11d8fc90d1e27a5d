/*
 * Handles a click on an inquiry's delete control by asking for confirmation in a two-button
 * MultiDialog. The OK button hands the dialog and this row's ResultData to a DialogHost. The
 * cancel button gets a DismissDialogClickListener. owner is package-visible so DialogHost can
 * reach the adapter's activity.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DeleteClickListener implements View.OnClickListener {
    private final ResultData item;
    final InquiryAdapter owner;

    DeleteClickListener(InquiryAdapter inquiryAdapter, ResultData resultData) {
        this.owner = inquiryAdapter;
        this.item = resultData;
    }

    public final void onClick(View v) {
        MultiDialog dialog = new MultiDialog(this.owner.activity, ButtonType.Button_Two);
        dialog.setTitle(this.owner.activity.getString(R.string.dialog_header));
        dialog.setMessage(this.owner.activity.getString(R.string.dianbox_dialog_message_delete_inquiry));
        // The dialog itself is passed to both button listeners so each can dismiss it.
        dialog.setOneButton(this.owner.activity.getString(R.string.dialog_button_ok), new DialogHost(this, dialog, this.item));
        dialog.setTwoButton(this.owner.activity.getString(R.string.dialog_button_cancle), new DismissDialogClickListener(this, dialog));
        dialog.show();
    }
}
