/*
 * Closes the dialog that TypeClickListener shows when the mission is finished or its points are
 * used up, and does nothing more.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissClickListener13 implements View.OnClickListener {

    private final MultiDialog dialog;
    /**
     * Stored but not read; the click only needs the dialog.
     */
    private TypeClickListener owner;

    DismissClickListener13(final TypeClickListener owner,
            final MultiDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {

        dialog.dismiss();

    }

}
