/*
 * Click listener for the one-button dialog built by ShowErrorDialogRunnable; a tap closes it and
 * starts LoginTask again.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissDialogClickListener3 implements View.OnClickListener
{
	private ShowErrorDialogRunnable owner;
	private final MultiDialog dialog;

	DismissDialogClickListener3(ShowErrorDialogRunnable owner, final MultiDialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		// The dialog closes before re-login runs with ProductDetailActivity's current instance.
		this.dialog.dismiss();
		// getInstance is read at click time, so the task uses the most recently created
		// ProductDetailActivity.
		new LoginTask(ProductDetailActivity.getInstance(), null, null).execute();
	}
}
