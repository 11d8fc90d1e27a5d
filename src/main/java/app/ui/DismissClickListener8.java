/*
 * Dialog button handler that only dismisses its MultiDialog; the stored ReviewClickListener field
 * is not read anywhere in this class.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissClickListener8 implements View.OnClickListener {
    private ReviewClickListener listener = null;
    private final MultiDialog dialog;

    DismissClickListener8(ReviewClickListener reviewClickListener, MultiDialog multiDialog) {
        this.listener = reviewClickListener;
        this.dialog = multiDialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
