package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * Closes the wrong-answer notice; the question comes again once the last ad page is shown again.
 */
final class NoticeDismissListener implements View.OnClickListener {
	private AdvertisingActivity owner;
	private final MultiDialog dialog;

	NoticeDismissListener(AdvertisingActivity owner, MultiDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		AdvertisingActivity.setReady(owner, true);
	}
}
