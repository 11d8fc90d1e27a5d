package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissListener11 implements View.OnClickListener
{

	private final MultiDialog dialog;
	private InputValidateClickListener owner;

	DialogDismissListener11(final InputValidateClickListener owner,
			 final MultiDialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	/**
	 * Called when a view has been clicked.
	 * 
	 * @param v
	 *            The view that was clicked.
	 */
	@Override
	public final void onClick(final View v)
	{
		// Only closes the empty-input dialog. The field is left untouched, so the user can type
		// and press again.
		this.dialog.dismiss();
	}
}
