/*
 * Asks the user to confirm before going on: each click opens a new two-button dialog whose message
 * is the host's selectedOption followed by a fixed string. OK is handled by DialogOkClickListener2
 * and Cancel by DialogDismissListener9, and both receive this listener and the dialog.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogClickListener
  implements View.OnClickListener
{
  final PurchaseActivity host;

  DialogClickListener(PurchaseActivity paramPurchaseActivity)
  {
    this.host = paramPurchaseActivity;
  }

  public final void onClick(View paramView)
  {
    MultiDialog localMultiDialog = new MultiDialog(PurchaseActivity.getInstance(), ButtonType.Button_Two);
    localMultiDialog.setTitle(this.host.getString(R.string.dialog_header));
    // selectedOption is joined as it stands; a null value appears as the text "null".
    localMultiDialog.setMessage(this.host.selectedOption + this.host.getString(R.string.dialog_message3));
    localMultiDialog.setOneButton(this.host.getString(R.string.dialog_button_ok), new DialogOkClickListener2(this, localMultiDialog));
    localMultiDialog.setTwoButton(this.host.getString(R.string.dialog_button_cancle), new DialogDismissListener9(this, localMultiDialog));

    localMultiDialog.show();
  }
}
