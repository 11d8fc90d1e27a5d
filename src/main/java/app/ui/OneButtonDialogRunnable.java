package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class OneButtonDialogRunnable implements Runnable {

	private AppProvider owner;

	OneButtonDialogRunnable(AppProvider owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// The dialog is attached to AppProvider.getInstance(), but its strings come from owner.
		// The message is read from the static AppProvider.detailTask when the runnable runs,
		// not when it is created.
		MultiDialog dialog = new MultiDialog(AppProvider.getInstance(),
				ButtonType.Button_ONE);
		dialog.setTitle(this.owner.getString(R.string.dialog_header));
		dialog.setMessage(AppProvider.detailTask.message);
		DialogDismissClickListener4 listener = new DialogDismissClickListener4(
				this, dialog);
		dialog.setOneButton(this.owner.getString(R.string.dialog_button_ok),
				listener);
		dialog.show();
	}
}
