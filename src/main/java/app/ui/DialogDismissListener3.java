/*
 * Dismisses the dialog, then finishes the activity held by the owning NoticeDialogRunnable;
 * dismissing first keeps the dialog's window from outliving its activity.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissListener3 implements View.OnClickListener {
    private NoticeDialogRunnable owner;
    private final MultiDialog dialog;

    DialogDismissListener3(NoticeDialogRunnable owner, MultiDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        owner.owner.finish();
    }
}
