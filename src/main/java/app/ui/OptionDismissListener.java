/*
 * Click listener for a MultiDialog button that only closes the dialog it was built with. It also
 * keeps the NextButtonClickListener it was given.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class OptionDismissListener implements View.OnClickListener {
		private final MultiDialog dialog;
		private NextButtonClickListener owner;
        
        OptionDismissListener(final NextButtonClickListener owner,
                final MultiDialog dialog) {
            this.owner = owner;
            this.dialog = dialog;
        }
        
        @Override
        public final void onClick(final View view) {
            this.dialog.dismiss();
        }
}
