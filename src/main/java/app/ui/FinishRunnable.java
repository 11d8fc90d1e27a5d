package app.ui;

import android.app.Activity;

final class FinishRunnable implements Runnable {
   private ConfirmClickListener owner;

   FinishRunnable(ConfirmClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      // The flag is set before finishing, so it already holds when the caller handles RESULT_OK.
      AccountCreateActivity.ready = true;
      owner.fragment.getActivity().setResult(Activity.RESULT_OK);
      owner.fragment.getActivity().finish();
   }
}
