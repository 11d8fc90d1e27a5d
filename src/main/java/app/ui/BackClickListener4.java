package app.ui;

import android.view.View;

final class BackClickListener4 implements View.OnClickListener {
   private AppContextHolder activity;

   BackClickListener4(AppContextHolder activity) {
      this.activity = activity;
   }

   /**
    * The header back button closes the screen without the result onBackPressed may set.
    */
   public final void onClick(View view) {
      this.activity.finish();
   }
}
