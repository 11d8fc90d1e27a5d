/*
 * Shows a one-button dialog with the message left on the owning ServiceActivity's loadTask. Its OK
 * button gets a DialogFinishClickListener bound to this runnable.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ErrorDialogRunnable4 implements Runnable {
	final ServiceActivity owner;

	ErrorDialogRunnable4(final ServiceActivity activity) {
		owner = activity;
	}

	@Override
	public final void run() {
		MultiDialog multiDialog =
				new MultiDialog(ServiceActivity.getInstance(), ButtonType.Button_ONE);
		multiDialog.setTitle(owner.getString(R.string.dialog_header));
		// Run this only after the load task has set its message.
		multiDialog.setMessage(owner.loadTask.message);
		multiDialog.setOneButton(owner.getString(R.string.dialog_button_ok),
				new DialogFinishClickListener(this, multiDialog));
		multiDialog.show();
	}
}
