package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ConfirmTaskClickListener
  implements View.OnClickListener
{
  private ShowInfoDialogRunnable owner;
  private final MultiDialog dialog;

  ConfirmTaskClickListener(ShowInfoDialogRunnable paramAccountDialogHost, MultiDialog paramMultiDialog)
  {
    this.owner = paramAccountDialogHost;
    this.dialog = paramMultiDialog;
  }

  public final void onClick(View paramView)
  {
    // The dialog is dismissed before the re-login starts.
    this.dialog.dismiss();
    // The re-login runs against DianboxDetailActivity's static instance rather than the owner.
    new LoginTask(DianboxDetailActivity.getInstance(), null, null).execute(new Void[0]);
  }
}
