/*
 * Click handler that closes the DianboxDetailActivity it was created with.
 */
package app.ui;

import android.view.View;

final class BackClickListener4 implements View.OnClickListener {
   private DianboxDetailActivity activity;

   BackClickListener4(DianboxDetailActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.finish();
   }
}
