/*
 * Button handler that only dismisses the MultiDialog it was built with; no other action follows
 * the tap.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissListener implements View.OnClickListener {
    private final MultiDialog dialog;
    private ShowErrorRunnable owner;
    DialogDismissListener(ShowErrorRunnable owner, MultiDialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
