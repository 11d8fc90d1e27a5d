/*
 * Cancel button of the delete confirmation: it closes the dialog and leaves the list and the
 * server untouched.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissClickListener11 implements View.OnClickListener {

	DismissClickListener11(DeleteClickListener2 listener, MultiDialog dialog)
	{
		this.listener = listener;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		this.dialog.dismiss();
	}

	private DeleteClickListener2 listener;
	private final MultiDialog dialog;
}
