package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class NoticeDialogRunnable2
    implements Runnable
{

    NoticeDialogRunnable2(CommentsReadFragment input)
    {
        fragment = input;
    }

    /**
     * Shows a one-button dialog holding loadTask.errorMessage. getActivity and getString need the
     * fragment to still be attached when this runs.
     */
    public final void run()
    {
        MultiDialog chkDialog = new MultiDialog(fragment.getActivity(), ButtonType.Button_ONE);
        chkDialog.setTitle(fragment.getString(R.string.dialog_header));
        chkDialog.setMessage(fragment.loadTask.errorMessage);
        // The listener is handed the dialog so that pressing OK can close it.
        chkDialog.setOneButton(fragment.getString(R.string.dialog_button_ok), new ConfirmClickListener4(this, chkDialog));
        chkDialog.show();
    }

    final CommentsReadFragment fragment;
}
