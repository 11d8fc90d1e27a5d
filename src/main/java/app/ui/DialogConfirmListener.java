/*
 * On click, dismisses the dialog, then sets RESULT_OK on the activity reached through
 * owner.owner.owner and finishes it, closing that screen.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogConfirmListener implements View.OnClickListener
{
    private final MultiDialog dialog;
    private OnSuccess owner;

    DialogConfirmListener(OnSuccess owner, MultiDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }


    public final void onClick(View arg0)
    {
        dialog.dismiss();
        owner.owner.owner.setResult(Activity.RESULT_OK);
        owner.owner.owner.finish();
    }
}
