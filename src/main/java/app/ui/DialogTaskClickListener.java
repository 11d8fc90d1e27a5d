package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Dismisses the dialog, then starts a LoginTask on the current BuyResultActivity instance with
 * null for its last two arguments.
 */
final class DialogTaskClickListener implements android.view.View.OnClickListener
{
    private MenuOwner owner;
    private final MultiDialog dialog;

    DialogTaskClickListener(MenuOwner fragment, MultiDialog dialog)
    {
        owner = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
        (new LoginTask(BuyResultActivity.getInstance(), null, null)).execute(new Void[0]);
    }
}
