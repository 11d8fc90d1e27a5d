/*
 * Dialog button handler that opens ServiceActivity through the owner's fragment and then closes
 * the dialog.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogStartActivityListener implements View.OnClickListener {
	private SwapClickListener owner = null;
	private final MultiDialog dialog;

	DialogStartActivityListener(final SwapClickListener newOwner, final MultiDialog mdialog) {
		owner = newOwner;
		dialog = mdialog;
	}

	@Override
	public final void onClick(final View v) {
		// The intent's context is the current BubblelandSwapDetailActivity from its static getter,
		// while the start goes through the owner's fragment.
		Intent intent = new Intent(BubblelandSwapDetailActivity.getInstance(),
				ServiceActivity.class);
		owner.fragment.startActivity(intent);
		dialog.dismiss();
	}
}
