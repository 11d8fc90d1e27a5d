package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Dismisses the dialog, then starts a LoginTask on the dialog's screen with
 * null for its last two arguments.
 */
final class DialogTaskClickListener implements android.view.View.OnClickListener
{
    private Runnable owner;
    private final MultiDialog dialog;

    DialogTaskClickListener(Runnable fragment, MultiDialog dialog)
    {
        owner = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
        (new LoginTask(dialog.getContext(), null, null)).execute(new Void[0]);
    }
}
