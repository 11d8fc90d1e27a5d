/*
 * OK-button handler for the no-data dialog. It starts ServiceActivity from the
 * ExchangeClickListener2's DialogActions owner, dismisses the dialog, and then clears that owner's
 * spinning flag.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class OpenActivityClickListener2 implements View.OnClickListener {
    private ExchangeClickListener2 owner;
    private final MultiDialog dialog;

    OpenActivityClickListener2(ExchangeClickListener2 exchangeclicklistener2,
            MultiDialog multidialog2) {
        this.owner = exchangeclicklistener2;
        this.dialog = multidialog2;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(DialogActions.getInstance(),
                ServiceActivity.class);
        owner.owner.startActivity(intent);
        dialog.dismiss();
        // Clearing spinning lets ExchangeClickListener2 accept clicks again.
        DialogActions.setSpinning(owner.owner, false);
    }

}
