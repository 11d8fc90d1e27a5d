package app.ui;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {
   private AccountFragment fragment;
   ActivityClickListener(AccountFragment fragment) {
      this.fragment = fragment;
   }
   @Override
   public final void onClick(final View view) {
      // Starts the account creation request for this fragment.
      AccountFragment.startCreateTask(fragment);
   }
}
