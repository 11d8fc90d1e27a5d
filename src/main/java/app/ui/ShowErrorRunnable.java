package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowErrorRunnable implements Runnable {
   private ConfirmClickListener owner;
   ShowErrorRunnable(ConfirmClickListener owner) {
      this.owner = owner;
   }
   @Override
   public final void run() {
      MultiDialog alert = new MultiDialog(
            this.owner.fragment.getActivity(), ButtonType.Button_ONE);
      String title = this.owner.fragment.getString(R.string.dialog_header);
      alert.setTitle(title);
      // Reads the message from the login task stored on the listener, so it must run after that
      // task was assigned.
      String message = this.owner.task.message;
      alert.setMessage(message);
      alert.setOneButton(new DialogDismissListener(this, alert));
      alert.show();
   }
}
