package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogRetryListener implements View.OnClickListener
{
	private final MultiDialog dialog;
	private OnFailure owner;
	DialogRetryListener( OnFailure p_owner, MultiDialog dialog ) { this.owner = p_owner; this.dialog = dialog; }
	public final void onClick(View v)
	{
		// Closes the dialog first, then starts a re-login with no callbacks on the BaseContext
		// instance.
		dialog.dismiss();
		
		new LoginTask(
				BaseContext.getInstance(),
				null,
				null
			).execute();
	}
}
