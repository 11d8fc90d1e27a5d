package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissTaskListener implements View.OnClickListener
{

	private final MultiDialog dialog;
	private LogoutPrompt owner;

	DialogDismissTaskListener(final LogoutPrompt owner,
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
		// Dismisses first, then logs out through ProductDetailActivity's current instance, not
		// through owner.
		this.dialog.dismiss();
		new LogoutTask(ProductDetailActivity.getInstance(),
				null, null).execute();
	}
}
