/*
 * Shows a single-button MultiDialog on the activity reached through holder.parent.adapter, titled
 * with dialog_header, with the task's description as its message. The OK button gets a
 * DialogConfirmListener3 built from this runnable and the dialog.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowDialogRunnable3 implements Runnable {
		final ConfirmDeleteClickListener holder;
        
        ShowDialogRunnable3(final ConfirmDeleteClickListener confirmDeleteClickListener) {
            this.holder = confirmDeleteClickListener;
        }
        
        @Override
        public final void run() {
            final MultiDialog dialog = new MultiDialog(
                    this.holder.parent.adapter.activity,
                    ButtonType.Button_ONE);
            dialog.setTitle(this.holder.parent.adapter.activity
                    .getString(R.string.dialog_header));
            dialog.setMessage(this.holder.task.description);

            dialog.setOneButton(
                    this.holder.parent.adapter.activity.getString(R.string.dialog_button_ok),
                    new DialogConfirmListener3(this, dialog));
            dialog.show();
        }
}
