/*
 * Shows the popup held by the owner's loader, using BubblelandActivity's static instance rather
 * than the owner as the display context.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class ShowPopupFromHolderRunnable
  implements Runnable
{
  private BubblelandActivity owner;

  ShowPopupFromHolderRunnable(BubblelandActivity paramBubblelandActivity)
  {
    this.owner = paramBubblelandActivity;
  }

  public final void run()
  {
    ShowPopUp.show(BubblelandActivity.getInstance(), this.owner.loader.popup, 0);
  }
}
