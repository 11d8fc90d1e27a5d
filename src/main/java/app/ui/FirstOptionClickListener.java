package app.ui;

import android.view.View;

final class FirstOptionClickListener implements View.OnClickListener {
   private AccountFragment fragment;
   FirstOptionClickListener(AccountFragment fragment) {
      this.fragment = fragment;
   }
   @Override
   public final void onClick(final View view) {
      // Toggles hobby 18 (0-based, in layout order) on the owning fragment.
      AccountFragment.toggleHobby(fragment, 18);
   }
}
