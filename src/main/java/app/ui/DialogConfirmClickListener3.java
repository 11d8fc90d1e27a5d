package app.ui;

import android.app.Activity;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

/**
 * OK of the revise success dialog: closes it and returns RESULT_OK to the first revise step.
 */
final class DialogConfirmClickListener3 implements View.OnClickListener {
	private SaveAccountRunnable owner;
	private final MultiDialog dialog;

	DialogConfirmClickListener3(SaveAccountRunnable owner, MultiDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		owner.owner.setResult(Activity.RESULT_OK);
		owner.owner.finish();
	}
}
