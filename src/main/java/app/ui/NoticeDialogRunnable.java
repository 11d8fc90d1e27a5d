package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Shows loadTask.message in a one-button dialog. DialogDismissListener3 handles the OK tap.
 */
final class NoticeDialogRunnable implements Runnable {

	final DianboxDetailActivity owner;

	NoticeDialogRunnable(DianboxDetailActivity owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Built on the static DianboxDetailActivity instance, while the strings come from owner.
		MultiDialog noticeDialog = new MultiDialog(DianboxDetailActivity.getInstance(), ButtonType.Button_ONE);
		noticeDialog.setTitle(owner.getString(R.string.dialog_header));
		noticeDialog.setMessage(owner.loadTask.message);
		noticeDialog.setOneButton(owner.getString(R.string.dialog_button_ok), new DialogDismissListener3(this, noticeDialog));
		noticeDialog.show();

	}
}
