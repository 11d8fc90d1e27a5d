package app.ui;

import android.view.View;

final class FirstOptionClickListener implements View.OnClickListener {
   private AdditionalInfoFragment fragment;
   FirstOptionClickListener(AdditionalInfoFragment fragment) {
      this.fragment = fragment;
   }
   @Override
   public final void onClick(final View view) {
      // Passes 18; SecondOptionClickListener passes 19 to the same method.
      AdditionalInfoFragment.access$4000(fragment, 18);
   }
}
