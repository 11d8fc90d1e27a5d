package app.ui;

import android.view.View;

final class SecondOptionClickListener implements View.OnClickListener {
   private AdditionalInfoFragment fragment;
   SecondOptionClickListener(AdditionalInfoFragment fragment) {
      this.fragment = fragment;
   }
   @Override
   public final void onClick(final View view) {
      // Same handler as the first option, but passes 19 instead of 18.
      AdditionalInfoFragment.access$4000(this.fragment, 19);
   }
}
