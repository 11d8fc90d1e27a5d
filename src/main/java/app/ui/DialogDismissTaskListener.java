package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissTaskListener implements View.OnClickListener
{

	private final MultiDialog dialog;
	private ShowErrorDialogRunnable owner;

	DialogDismissTaskListener(final ShowErrorDialogRunnable owner,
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
		// Dismisses first, then logs in again through ProductDetailActivity's current instance, not
		// through owner.
		this.dialog.dismiss();
		new LoginTask(ProductDetailActivity.getInstance(),
				null, null).execute();
	}
}
