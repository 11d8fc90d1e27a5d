/*
 * On click, closes its dialog and then starts a LoginTask on the activity reached through the
 * holder chain, passing null for both other arguments.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogConfirmListener3 implements View.OnClickListener {
    private ShowDialogRunnable3 holder;
    private final MultiDialog dialog;

    DialogConfirmListener3(ShowDialogRunnable3 showDialogRunnable3, MultiDialog dialog) {
        this.holder = showDialogRunnable3;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The activity is read through holder.holder.parent.adapter at click time, so a null link
        // anywhere in that chain throws here.
        new LoginTask(this.holder.holder.parent.adapter.activity, null, null).execute(new Void[0]);
    }
}
