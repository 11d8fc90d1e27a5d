/*
 * Click listener for a MultiDialog button: it closes the dialog, then starts a LoginTask on
 * ProductActivity's current instance with two null arguments.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissDialogClickListener2 implements View.OnClickListener
{
	private ErrorDialogRunnable6 owner;
	private final MultiDialog dialog;

	DismissDialogClickListener2(ErrorDialogRunnable6 owner, final MultiDialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		this.dialog.dismiss();
		new LoginTask(ProductActivity.getInstance(), null, null).execute();
	}
}
