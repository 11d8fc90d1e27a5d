/*
 * Click listener that dismisses the MultiDialog it was built with whenever the bound view is
 * clicked; the dialog reference is final and fixed at construction.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissListener9
        implements
        android.view.View.OnClickListener {

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    private final MultiDialog     dialog;
    private DialogClickListener listener;

    DialogDismissListener9(DialogClickListener dialogclicklistener,
            MultiDialog d) {
        listener = dialogclicklistener;
        dialog = d;
    }
}
