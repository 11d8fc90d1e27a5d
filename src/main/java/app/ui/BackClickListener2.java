package app.ui;

import android.view.View;

/**
 * Goes through onBackPressed so the activity's own back handling runs.
 */
final class BackClickListener2 implements View.OnClickListener {
   private CountdownActivity activity;
   BackClickListener2(CountdownActivity activity) {
      this.activity = activity;
   }
   @Override
   public final void onClick(final View view) {
      activity.onBackPressed();
   }
}
