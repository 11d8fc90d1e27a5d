/*
 * Handles OK on the delete confirmation. It dismisses the dialog, then either shows a one-button
 * notice that the inquiry cannot be removed, or starts a RequestTask2 for the item's
 * categoryIndex. That task gets callbacks built from this host and the item. The activity is
 * always reached through parentListener.owner.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogHost implements View.OnClickListener {
    final DeleteClickListener parentListener;
    private final MultiDialog dialog;
    private final ResultData item;
    RequestTask2 deleteTask;

    DialogHost(DeleteClickListener deleteClickListener, MultiDialog multiDialog, ResultData resultData) {
        this.parentListener = deleteClickListener;
        this.dialog = multiDialog;
        this.item = resultData;
    }

    public final void onClick(View v) {
        // Dismissing first closes the confirmation on both branches.
        this.dialog.dismiss();
        // Answered inquiries cannot be deleted
        if (!this.item.answer.isEmpty() && this.item.status.equals("Y")) {
            MultiDialog dialog = new MultiDialog(this.parentListener.owner.activity, ButtonType.Button_ONE);
            dialog.setTitle(this.parentListener.owner.activity.getString(R.string.dialog_header));
            dialog.setMessage(this.parentListener.owner.activity.getString(R.string.dianbox_dialog_message_nodelete));
            dialog.setOneButton(this.parentListener.owner.activity.getString(R.string.dialog_button_ok), new DismissDialogClickListener(this.parentListener, dialog));
            dialog.show();
            // The delete task is not started for such an item.
            return;
        }
        this.deleteTask = new RequestTask2(this.parentListener.owner.activity, this.item.categoryIndex, new RemoveItemRunnable(this, this.item), new ShowOneButtonDialogRunnable(this));
        // An AsyncTask can execute only once, so each confirmed click builds a fresh task in
        // deleteTask.
        this.deleteTask.execute(new Void[0]);
    }
}
