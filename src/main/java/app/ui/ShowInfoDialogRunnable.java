/*
 * Runnable that shows a one-button MultiDialog in DianboxDetailActivity, titled with the header
 * string and carrying the purchase task's message. Its OK button gets a ConfirmTaskClickListener
 * built with this runnable and the dialog.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowInfoDialogRunnable implements Runnable {
	private PurchaseClickListener2 presenter;

	ShowInfoDialogRunnable(PurchaseClickListener2 owner) {
		this.presenter = owner;
	}

	@Override
	public void run() {
		final MultiDialog multiDialog = new MultiDialog(
				DianboxDetailActivity.getInstance(), ButtonType.Button_ONE);
		multiDialog.setTitle(presenter.owner.holder
				.getString(R.string.dialog_header));
		// The text comes straight from presenter.task.message, so the dialog shows whatever the
		// task stored there.
		multiDialog.setMessage(presenter.task.message);
		multiDialog.setOneButton(
				presenter.owner.holder.getString(R.string.dialog_button_ok),
				new ConfirmTaskClickListener(this, multiDialog));
		multiDialog.show();
	}

}
