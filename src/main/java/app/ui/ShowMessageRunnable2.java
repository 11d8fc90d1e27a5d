package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowMessageRunnable2 implements Runnable
{
	private BubblelandSwapDetailActivity activity;
	
	ShowMessageRunnable2(BubblelandSwapDetailActivity a)
	{
		activity = a;
	}
	
	@Override
	public final void run()
	{
		MultiDialog dialogHelper = new MultiDialog(BubblelandSwapDetailActivity.getInstance(), ButtonType.Button_ONE);
		dialogHelper.setTitle(activity.getString(R.string.dialog_header));
		// The message is read from the static BubblelandSwapDetailActivity.swapTask, so that task must be set before
		// this runs.
		dialogHelper.setMessage(BubblelandSwapDetailActivity.swapTask.errorMessage);
		dialogHelper.setOneButton(activity.getString(R.string.dialog_button_ok), new DialogSubmitListener(this, dialogHelper));
		dialogHelper.show();		
	}
}
