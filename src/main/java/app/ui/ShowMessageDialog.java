/*
 * Runnable that shows a one-button MultiDialog in the owner's adapter context, titled
 * dialog_header, with likeTask's resultMessage as its text. The OK button gets an OkClickListener
 * holding this runnable and the dialog.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowMessageDialog implements Runnable {
    final LikeClickListener owner;

    ShowMessageDialog(LikeClickListener object) {
        owner = object;
    }

    @Override
    public final void run() {
        MultiDialog dialog2 = new MultiDialog(owner.adapter.context, ButtonType.Button_ONE);
        dialog2.setTitle(owner.adapter.context.getString(R.string.dialog_header));
        dialog2.setMessage(owner.likeTask.resultMessage);
        dialog2.setOneButton(owner.adapter.context.getString(R.string.dialog_button_ok), new OkClickListener(this, dialog2));
        dialog2.show();
    }
}
