/*
 * Shows a one-button dialog with the result message of the parent's inquiryTask. Pressing OK
 * dismisses it and starts a new LoginTask through DismissAndExecuteTaskListener.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ReloginCallback implements Runnable {

	private WriteSubmitClickListener parent;

	ReloginCallback(WriteSubmitClickListener writeSubmitClickListener) {
		this.parent = writeSubmitClickListener;
	}

	@Override
	public void run() {
		// The dialog is built on the BaseContext instance, not on parent.activity, which only
		// supplies the strings.
		MultiDialog dialog = new MultiDialog(BaseContext.getInstance(),
				ButtonType.Button_ONE);
		dialog.setTitle(parent.activity.getString(R.string.dialog_header));
		dialog.setMessage(parent.inquiryTask.resultMessage);
		dialog.setOneButton(parent.activity.getString(R.string.dialog_button_ok), new DismissAndExecuteTaskListener(this, dialog));
		dialog.show();
	}
}
