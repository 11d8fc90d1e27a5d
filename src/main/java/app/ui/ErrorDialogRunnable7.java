package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Shows resultLoadTask's message in a one-button dialog when the session is gone; OK is handled by
 * DialogTaskClickListener.
 */
final class ErrorDialogRunnable7 implements Runnable {
	private final BuyResultActivity owner;

	ErrorDialogRunnable7(BuyResultActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		MultiDialog dialog = new MultiDialog(BuyResultActivity.getInstance(), ButtonType.Button_ONE);
		dialog.setTitle(owner.getString(R.string.dialog_header));
		dialog.setMessage(owner.resultLoadTask.message);
		dialog.setOneButton(owner.getString(R.string.dialog_button_ok), new DialogTaskClickListener(this, dialog));
		dialog.show();
	}
}
