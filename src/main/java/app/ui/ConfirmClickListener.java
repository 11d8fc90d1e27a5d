package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ConfirmClickListener implements View.OnClickListener {
   AccountFragment fragment;
   private final MultiDialog dialog;
   LoginTask2 task;
   ConfirmClickListener(AccountFragment fragment, MultiDialog alert) {
      this.fragment = fragment;
      this.dialog = alert;
   }
   @Override
   public final void onClick(final View view) {
      // Dismisses first, then logs in with the stored account. The task is kept in a field because
      // ShowErrorRunnable reads its message.
      dialog.dismiss();
      task = new LoginTask2(fragment.getActivity(),
            fragment.accountData.emailAddress,
            fragment.accountData.password,
            new FinishRunnable(this),
            new ShowErrorRunnable(this)
      );
      task.execute();
   }
}
