/*
 * Shows the message of the parent's pointTask in a one-button dialog whose button only dismisses
 * it.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowNoticeDialogRunnable implements Runnable {

	private AdvertisingActivity parent;

	ShowNoticeDialogRunnable(AdvertisingActivity advertisingActivity) {
		this.parent = advertisingActivity;
	}

	@Override
	public void run() {
		// A null message shows no dialog at all, while an empty string still shows one with a
		// blank body.
		if (parent.pointTask.message == null) {
			return;
		}
		MultiDialog dialog = new MultiDialog(AdvertisingActivity.getInstance(), ButtonType.Button_ONE);
		dialog.setTitle(parent.getString(R.string.dialog_header));
		dialog.setMessage(parent.pointTask.message);
		dialog.setOneButton(new DismissNoticeListener(this, dialog));
		dialog.show();
	}
}
