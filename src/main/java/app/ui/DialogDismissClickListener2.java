/*
 * Click handler that dismisses the MultiDialog it was created with. Its onClick does nothing
 * besides that dismissal.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissClickListener2 implements View.OnClickListener {

    private ImageSelectClickListener owner;
    private final MultiDialog dialog;


    DialogDismissClickListener2(ImageSelectClickListener owner, MultiDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
