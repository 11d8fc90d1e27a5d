/*
 * Click listener that dismisses the MultiDialog it was built with; onClick uses only the dialog,
 * not the stored ComposeActivity.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissDialogListener4 implements View.OnClickListener {
   private final MultiDialog dialog;
   private ComposeActivity owner;

   DismissDialogListener4(ComposeActivity owner, MultiDialog dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
