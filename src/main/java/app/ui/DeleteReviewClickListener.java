/*
 * Delete button handler for one review row. Each click builds a two-button MultiDialog on the
 * adapter's activity that asks to confirm deletion. OK goes to ConfirmDeleteClickListener, which
 * gets this listener, the dialog and the row's ReviewItem. Cancel gets a
 * DismissDialogClickListener built with a null first argument and the dialog. No request is sent
 * until OK is pressed.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DeleteReviewClickListener implements View.OnClickListener {
    final ReviewListAdapter adapter;
    private final ReviewItem item;

    DeleteReviewClickListener(ReviewListAdapter reviewListAdapter, ReviewItem itemInfo) {
        this.adapter = reviewListAdapter;
        this.item = itemInfo;
    }

    public final void onClick(View view) {
        MultiDialog multiDialog = new MultiDialog(this.adapter.activity, ButtonType.Button_Two);
        multiDialog.setTitle(this.adapter.activity.getString(R.string.dialog_header));
        multiDialog.setMessage(this.adapter.activity.getString(R.string.dianbox_dialog_message_delete_reviews));
        multiDialog.setOneButton(this.adapter.activity.getString(R.string.dialog_button_ok), new ConfirmDeleteClickListener(this, multiDialog, this.item));
        multiDialog.setTwoButton(this.adapter.activity.getString(R.string.dialog_button_cancle), new DismissDialogClickListener(null, multiDialog));
        multiDialog.show();
    }
}
