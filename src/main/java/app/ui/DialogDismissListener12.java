/*
 * Click handler that only dismisses the dialog it was built with.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissListener12 implements View.OnClickListener {

    private final MultiDialog dialog;
    /**
     * The owning activity is kept, but the click does nothing with it.
     */
    private AdvertisingActivity owner;

    DialogDismissListener12(AdvertisingActivity owner, MultiDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

}
