/*
 * Shows a one-button dialog with the load task's message, using the static DianboxActivity
 * instance as context; its OK button is handled by a ReloadClickListener given this runnable and
 * the dialog.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowDialogRunnable5 implements Runnable {
	private DianboxActivity owner;
	
	ShowDialogRunnable5(DianboxActivity owner){
		this.owner = owner;
	}

	@Override
	public final void run() {
		MultiDialog dialog = new MultiDialog(DianboxActivity.getInstance(), ButtonType.Button_ONE);
		dialog.setTitle(this.owner.getString(R.string.dialog_header));
		dialog.setMessage(this.owner.loadTask.message);
		dialog.setOneButton(this.owner.getString(R.string.dialog_button_ok), new ReloadClickListener(this, dialog));
		dialog.show();
	}
}
