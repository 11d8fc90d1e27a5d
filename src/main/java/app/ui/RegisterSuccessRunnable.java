package app.ui;

import android.app.Activity;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Runs after a successful delivery registration: it marks the activity result as OK and shows a
 * confirmation dialog with an OK button.
 */
final class RegisterSuccessRunnable implements Runnable
{
	final DeliveryActivity activity;
	
	RegisterSuccessRunnable(final DeliveryActivity a)
	{
		activity = a;
	}
	
	@Override
	public final void run()
	{
		// The result is set before the dialog appears, so RESULT_OK is already in place however
		// the activity is closed afterwards.
		activity.setResult(Activity.RESULT_OK);
		MultiDialog dialogHelper = new MultiDialog(DeliveryActivity.getInstance(), ButtonType.Button_ONE);
		dialogHelper.setTitle(activity.getString(R.string.dialog_header));
		dialogHelper.setMessage(activity.getString(R.string.delivery_msg3));
		// DialogOkListener gets this runnable and the dialog, so it can reach the activity and
		// dismiss the dialog.
		dialogHelper.setOneButton(activity.getString(R.string.dialog_button_ok), new DialogOkListener(this, dialogHelper));
		dialogHelper.show();		
	}
}
