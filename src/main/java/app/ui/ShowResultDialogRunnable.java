/*
 * Shows a one-button dialog with the loader's message on the current DianboxDetailActivity. Its
 * OK, through ExecuteDialogClickListener, closes the dialog and starts a LoginTask.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowResultDialogRunnable implements Runnable {
	private DianboxDetailActivity owner;

	ShowResultDialogRunnable(final DianboxDetailActivity u) {
		owner = u;
	}

	@Override
	public final void run() {
		final MultiDialog dialog = new MultiDialog(
				DianboxDetailActivity.getInstance(), ButtonType.Button_ONE);
		dialog.setTitle(owner.getString(R.string.dialog_header));
		// The text comes from the static loader, so it shows whatever message was stored there
		// last.
		dialog.setMessage(DianboxDetailActivity.loader.message);
		dialog.setOneButton(owner.getString(R.string.dialog_button_ok),
				new ExecuteDialogClickListener(this, dialog));
		dialog.show();
	}
}
