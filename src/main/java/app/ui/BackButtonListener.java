package app.ui;

import android.view.View;

/**
 * Uses onBackPressed rather than finish so the swap result is set before closing.
 */
final class BackButtonListener implements View.OnClickListener {
   private BubblelandSwapDetailActivity activity;
   BackButtonListener(BubblelandSwapDetailActivity activity) {
      this.activity = activity;
   }
   @Override
   public final void onClick(final View view) {
      activity.onBackPressed();
   }
}
