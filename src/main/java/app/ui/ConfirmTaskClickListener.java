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
    // The dialog is dismissed before the logout starts.
    this.dialog.dismiss();
    // The logout runs against DianboxDetailActivity's static instance rather than the owner.
    new LogoutTask(DianboxDetailActivity.getInstance(), null, null).execute(new Void[0]);
  }
}
