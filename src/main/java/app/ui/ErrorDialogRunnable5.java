/*
 * Shows a one-button dialog with the message from the LikeButtonListener's likeTask, using the
 * owner's context for the dialog and its strings. Pressing OK goes to RetryClickListener3, which
 * receives this runnable and the dialog.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ErrorDialogRunnable5 implements Runnable
{
	final LikeButtonListener listener;
	
	ErrorDialogRunnable5(LikeButtonListener listener)
	{
		this.listener = listener;
	}
	
	public final void run() 
	{
		MultiDialog multiDialog = new MultiDialog(listener.owner.context, ButtonType.Button_ONE);
		multiDialog.setTitle(listener.owner.context.getString(R.string.dialog_header));
		multiDialog.setMessage(listener.likeTask.message);
		multiDialog.setOneButton(listener.owner.context.getString(R.string.dialog_button_ok), new RetryClickListener3(this, multiDialog));
		multiDialog.show();
	}
}
