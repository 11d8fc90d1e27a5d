package app.ui;

import android.view.View;

final class SecondOptionClickListener implements View.OnClickListener {
   private AccountFragment fragment;
   SecondOptionClickListener(AccountFragment fragment) {
      this.fragment = fragment;
   }
   @Override
   public final void onClick(final View view) {
      // Toggles hobby 19 (0-based, in layout order) on the owning fragment.
      AccountFragment.toggleHobby(this.fragment, 19);
   }
}
