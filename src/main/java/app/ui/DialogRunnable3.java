/*
 * Shows a one-button dialog whose text is the message held by the activity's loadTask. The OK
 * button gets FinishClickListener4, which is handed this runnable and the dialog. Because it
 * builds and shows a dialog, it belongs on the UI thread.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogRunnable3 implements Runnable
{
	final LotteryDetailActivity activity;
	
	DialogRunnable3(LotteryDetailActivity activity)
	{
		this.activity = activity;
	}
	
	public final void run() 
	{
		MultiDialog multiDialog = new MultiDialog(LotteryDetailActivity.getInstance(), ButtonType.Button_ONE);
		multiDialog.setTitle(activity.getString(R.string.dialog_header));
		multiDialog.setMessage(activity.loadTask.message);
		multiDialog.setOneButton(activity.getString(R.string.dialog_button_ok), new FinishClickListener4(this, multiDialog));
		multiDialog.show();
	}
}
