/*
 * Closes the given MultiDialog on click, then calls DialogActions.setSpinning with false on the
 * owner of its ExchangeClickListener2, in that order.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Dismisses the dialog and turns the host's spinning state off.
 */
final class DismissClickListener5 implements View.OnClickListener {
    private final MultiDialog dialog;
    private ExchangeClickListener2 owner;
    
    DismissClickListener5(final ExchangeClickListener2 owner, final MultiDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
        DialogActions.setSpinning( this.owner.owner, false );
    }
}
