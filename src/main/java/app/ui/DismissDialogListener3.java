/*
 * Button handler that only dismisses its dialog. It starts nothing and leaves the
 * AdvertisingActivity open.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissDialogListener3 implements View.OnClickListener {

	private AdvertisingActivity parent;
	private final MultiDialog dialog;

	DismissDialogListener3(AdvertisingActivity advertisingActivity, MultiDialog dialog) {
		this.parent = advertisingActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
