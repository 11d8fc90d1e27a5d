package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class PurchaseFailRunnable implements Runnable
{
	private PurchaseClickListener listener;
	
	PurchaseFailRunnable(final PurchaseClickListener l)
	{
		listener = l;
	}
	
	@Override
	public final void run()
	{
		final MultiDialog dialogHelper = new MultiDialog(BubblelandSwapDetailActivity.getInstance(), ButtonType.Button_ONE);
		dialogHelper.setTitle(listener.parent.parent.getString(R.string.dialog_header));
		// Shows the server's resultMessage from the task the listener started. The OK button
		// dismisses the dialog and then starts a LoginTask.
		dialogHelper.setMessage(listener.task.resultMessage);
		dialogHelper.setOneButton(listener.parent.parent.getString(R.string.dialog_button_ok), new DismissClickListener4(this, dialogHelper));
		dialogHelper.show();
	}
}
