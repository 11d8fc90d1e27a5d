/*
 * Shows DianboxDetailActivity's static loader message in a popup, with that activity's static
 * instance as context, so both come from static state.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class ShowPopupOnUiRunnable
  implements Runnable
{
  private DianboxDetailActivity owner;

  ShowPopupOnUiRunnable(DianboxDetailActivity paramDianboxDetailActivity)
  {
    this.owner = paramDianboxDetailActivity;
  }

  public final void run()
  {
    ShowPopUp.show(DianboxDetailActivity.getInstance(), DianboxDetailActivity.loader.message, 0);
  }
}
