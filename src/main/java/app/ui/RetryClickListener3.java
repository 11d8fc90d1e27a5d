package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class RetryClickListener3 implements View.OnClickListener
{
	private ErrorDialogRunnable5 runnable;
	private final MultiDialog dialog;
	
	RetryClickListener3(ErrorDialogRunnable5 runnable, MultiDialog dialog)
	{
		this.runnable = runnable;
		this.dialog = dialog;
	}
	
	/**
	 * Dismisses the dialog first, then starts a LoginTask with null for both callbacks.
	 */
	public final void onClick(View v) 
	{
		dialog.dismiss();
		
		LoginTask logoutTask = new LoginTask(runnable.listener.owner.context, null, null);
		logoutTask.execute();
	}
}
