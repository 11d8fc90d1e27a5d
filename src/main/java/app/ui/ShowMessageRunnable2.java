package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowMessageRunnable2 implements Runnable
{
	private AppRuntime activity;
	
	ShowMessageRunnable2(AppRuntime a)
	{
		activity = a;
	}
	
	@Override
	public final void run()
	{
		MultiDialog dialogHelper = new MultiDialog(AppRuntime.getInstance(), ButtonType.Button_ONE);
		dialogHelper.setTitle(activity.getString(R.string.dialog_header));
		// The message is read from the static AppRuntime.swapTask, so that task must be set before
		// this runs.
		dialogHelper.setMessage(AppRuntime.swapTask.resultMessage);
		dialogHelper.setOneButton(activity.getString(R.string.dialog_button_ok), new DialogSubmitListener(this, dialogHelper));
		dialogHelper.show();		
	}
}
