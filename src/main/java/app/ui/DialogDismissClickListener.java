/*
 * Handles a cancel-style button on a MultiDialog: it dismisses the dialog, then turns off the
 * spinning state through DialogActions for the owning listener's owner, without starting any task.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissClickListener
  implements View.OnClickListener
{
  private ExchangeClickListener2 owner;
  private final MultiDialog dialog;

  DialogDismissClickListener(ExchangeClickListener2 paramExchangeClickListener2, MultiDialog paramMultiDialog)
  {
    this.owner = paramExchangeClickListener2;
    this.dialog = paramMultiDialog;
  }

  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
    DialogActions.setSpinning(this.owner.owner, false);
  }
}
