/*
 * Handles a button on a MultiDialog: it dismisses the dialog first, then starts DialogActions'
 * network task for the owning listener's own owner.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissActionClickListener
  implements View.OnClickListener
{
  private ExchangeClickListener2 owner;
  private final MultiDialog dialog;

  DialogDismissActionClickListener(ExchangeClickListener2 paramExchangeClickListener2, MultiDialog paramMultiDialog)
  {
    this.owner = paramExchangeClickListener2;
    this.dialog = paramMultiDialog;
  }

  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
    DialogActions.startNetworkTask(this.owner.owner);
  }
}
