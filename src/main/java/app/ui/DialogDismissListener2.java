/*
 * Click handler that only dismisses the MultiDialog passed to its constructor, leaving the owning
 * activity open.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissListener2 implements View.OnClickListener {
   private BubblelandSwapDetailActivity owner;
   private final MultiDialog dialog;

   DialogDismissListener2(BubblelandSwapDetailActivity owner, MultiDialog dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
