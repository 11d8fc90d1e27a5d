/*
 * Runnable that shows a one-button dialog on the current ProductDetailActivity with loadTask's
 * message; its OK button, handled by DismissDialogClickListener3, closes the dialog and starts
 * LoginTask.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowErrorDialogRunnable implements Runnable
{
	private ProductDetailActivity activity;

	ShowErrorDialogRunnable(ProductDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		final MultiDialog dialog = new MultiDialog(ProductDetailActivity.getInstance(), ButtonType.Button_ONE);

		dialog.setTitle(this.activity.getString(R.string.dialog_header));
		dialog.setMessage(this.activity.loadTask.message);
		dialog.setOneButton(this.activity.getString(R.string.dialog_button_ok), new DismissDialogClickListener3(this, dialog));
		dialog.show();
	}
}
