package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * OK of the review list's session dialog: closes it, then logs in again.
 */
final class DialogConfirmClickListener2 implements View.OnClickListener {
	private final ShowMessageRunnable3 owner;
	private final MultiDialog dialog;

	DialogConfirmClickListener2(ShowMessageRunnable3 owner, MultiDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		new LoginTask(owner.fragment.getActivity(), null, null).execute();
	}
}
