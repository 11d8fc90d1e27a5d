/*
 * Shows a one-button dialog titled with dialog_header and carrying the message stored by the
 * fragment's commentsTask; its OK button is handled by DialogConfirmClickListener2.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowMessageRunnable3 implements Runnable {
    final CommentsListFragment fragment;

    ShowMessageRunnable3(CommentsListFragment fragment2) {
        fragment = fragment2;
    }

    public final void run() {
        MultiDialog dialog = new MultiDialog(fragment.getActivity(), ButtonType.Button_ONE);
        dialog.setTitle(fragment.getString(R.string.dialog_header));
        // The message is read when this runs, so it reflects whatever the task stored beforehand.
        dialog.setMessage(fragment.commentsTask.message);
        dialog.setOneButton(fragment.getString(R.string.dialog_button_ok), new DialogConfirmClickListener2(this, dialog));
        dialog.show();
    }
}
