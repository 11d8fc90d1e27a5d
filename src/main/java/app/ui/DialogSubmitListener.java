/*
 * On click, dismisses the dialog and runs a new LoginTask bound to the current
 * BubblelandSwapDetailActivity instance, passing null for its other two arguments.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogSubmitListener implements View.OnClickListener
{
    private final MultiDialog dialog;
    private ShowMessageRunnable2 owner;

    DialogSubmitListener(ShowMessageRunnable2 owner, MultiDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onClick(View view)
    {
        dialog.dismiss();
        new LoginTask(BubblelandSwapDetailActivity.getInstance(), null, null).execute();
    }
}
