/*
 * Click listener that only dismisses the MultiDialog it was given. It changes no other state, so
 * the dialog's owner carries on as before.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

// Click listener for dismissing dialog
final class DismissClickListener12 implements View.OnClickListener {
    private final MultiDialog dialog;
    private AuctionJoinClickListener owner;

    DismissClickListener12(AuctionJoinClickListener owner, MultiDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
