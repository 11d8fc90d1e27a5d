/*
 * Shows a one-button dialog with the owner's listTask message and an OK button handled by
 * DialogFinishListener2, which receives this runnable and the dialog; owner is package-visible so
 * it can be reached through the runnable.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogRunnable2 implements Runnable {
	final AppProvider owner;
	DialogRunnable2(AppProvider owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		final MultiDialog dialog = new MultiDialog(AppProvider.getInstance(), ButtonType.Button_ONE);
		dialog.setTitle(this.owner.getString(R.string.dialog_header));
		dialog.setMessage(this.owner.listTask.message);
		dialog.setOneButton(
				this.owner.getString(R.string.dialog_button_ok),
				new DialogFinishListener2(this, dialog));
		dialog.show();
	}
}
