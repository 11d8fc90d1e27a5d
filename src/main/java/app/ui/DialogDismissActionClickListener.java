package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissActionClickListener
  implements View.OnClickListener
{
  private DialogHost2 owner;
  private final MultiDialog dialog;

  DialogDismissActionClickListener(DialogHost2 paramDialogHost2, MultiDialog paramMultiDialog)
  {
    this.owner = paramDialogHost2;
    this.dialog = paramMultiDialog;
  }

  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
    // Runs the owner's follow-up action once the dialog is gone.
    DialogActions.access$4000(this.owner.owner);
  }
}
