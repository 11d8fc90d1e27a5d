package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowDialogRunnable implements Runnable {
   private DialogConfirmListener4 owner;
   ShowDialogRunnable(DialogConfirmListener4 owner) {
      this.owner = owner;
   }
   @Override
   public final void run() {
      // Built on the static instance, so it uses the most recently created swap detail screen.
      // The swap request (detail) must be set before this runs.
      MultiDialog alert = new MultiDialog(BubblelandSwapDetailActivity.getInstance(), ButtonType.Button_ONE);
      String title = this.owner.owner.getString(R.string.dialog_header);
      alert.setTitle(title);
      String message = this.owner.owner.detail.errorMessage;
      alert.setMessage(message);
      String button = this.owner.owner.getString(R.string.dialog_button_ok);
      alert.setOneButton(button, new DialogExchangeListener(this, alert));
      alert.show();
   }
}
