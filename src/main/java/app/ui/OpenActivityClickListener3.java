/*
 * Opens ServiceActivity from a MultiDialog button and then dismisses the dialog. The Intent takes
 * BubblelandAuctionActivity's static instance as its context, while the owner's host activity is
 * the one that starts it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class OpenActivityClickListener3
  implements View.OnClickListener
{
  private AuctionJoinClickListener owner;
  private final MultiDialog dialog;

  OpenActivityClickListener3(AuctionJoinClickListener paramConfirmOwner, MultiDialog paramMultiDialog)
  {
    this.owner = paramConfirmOwner;
    this.dialog = paramMultiDialog;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(BubblelandAuctionActivity.getInstance(), ServiceActivity.class);
    this.owner.host.startActivity(localIntent);
    this.dialog.dismiss();
  }
}
