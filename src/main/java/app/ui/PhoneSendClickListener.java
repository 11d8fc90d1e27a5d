package app.ui;

import android.content.res.Resources;
import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Confirms the entered phone number in a two-button dialog before going on.
 */
final class PhoneSendClickListener implements View.OnClickListener {
   final PhoneInputActivity activity;
   PhoneSendClickListener(PhoneInputActivity activity) {
      this.activity = activity;
   }
   @Override
   public final void onClick(final View view) {
      // The text is only checked for emptiness, so whitespace-only input passes.
      String inputPhone = activity.phoneInput.getText().toString();
      if (inputPhone.isEmpty()) {
         // Empty input shows a one-button dialog, and nothing is sent.
         MultiDialog alert = new MultiDialog(PhoneInputActivity.getInstance(), ButtonType.Button_ONE);
         alert.setTitle(activity.getString(R.string.dialog_header));
         Resources resource = activity.getResources();
         String message = resource.getString(R.string.message_empty_phonenumber);
         alert.setMessage(message);
         alert.setOneButton(new CloseDialogClick(this, alert));
         alert.show();
      } else {
         final MultiDialog alert = new MultiDialog(PhoneInputActivity.getInstance(), ButtonType.Button_Two);
         alert.setTitle(activity.getString(R.string.dialog_header));
         Resources resource = activity.getResources();
         String message = resource.getString(R.string.sendphonenumber);
         // The resource must hold one format placeholder for the full number. The next step runs
         // only when the first button is pressed.
         message = String.format(message, activity.getFullPhoneNumber());
         alert.setMessage(message);
         alert.setOneButton(new PhoneInputNextListener(this, alert));
         alert.setTwoButton(activity.getString(R.string.dialog_button_cancle), new DismissDialogHandler(this, alert));
         alert.show();
      }
   }
}
