package app.ui;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {
   private AdditionalInfoFragment fragment;
   ActivityClickListener(AdditionalInfoFragment fragment) {
      this.fragment = fragment;
   }
   @Override
   public final void onClick(final View view) {
      // Delegates to AdditionalInfoFragment.access$4200 for this fragment.
      AdditionalInfoFragment.access$4200(fragment);
   }
}
