package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissClickListener4 implements View.OnClickListener
{
	private PurchaseFailRunnable listener;
	private final MultiDialog dialog;
	
	DismissClickListener4(final PurchaseFailRunnable l, final MultiDialog d)
	{
		listener = l;
		dialog = d;
	}
	
	@Override
	public final void onClick(final View currentView)
	{
		dialog.dismiss();
		// After the dialog closes, a LoginTask logs in again with no success or error callback.
		LoginTask logoutTask = new LoginTask(BubblelandSwapDetailActivity.getInstance(), null, null);
		logoutTask.execute();					
	}	
}
