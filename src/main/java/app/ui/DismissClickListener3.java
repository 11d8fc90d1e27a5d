package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Closes its dialog when clicked and takes no further action.
 */
final class DismissClickListener3 implements View.OnClickListener {
   private ActionClickListener5 owner;
   private final MultiDialog dialog;
   DismissClickListener3(ActionClickListener5 owner, MultiDialog alert) {
      this.owner = owner;
      this.dialog = alert;
   }
   @Override
   public final void onClick(final View view) {
      this.dialog.dismiss();
   }
}
