/*
 * Shows a one-button error dialog whose message comes from the activity's landTask, and whose OK
 * button gets a listener holding this runnable and the dialog.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ErrorDialogRunnable6 implements Runnable
{
	private ProductActivity activity;
	ErrorDialogRunnable6(ProductActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		// The dialog is built on ProductActivity.getInstance() rather than on the stored activity,
		// so the two may differ.
		final MultiDialog dialog = new MultiDialog(ProductActivity.getInstance(),
				ButtonType.Button_ONE);
		dialog.setTitle(activity.getString(R.string.dialog_header));
		// Reads landTask's message, so landTask must exist and have finished before this
		// runs.
		dialog.setMessage(activity.landTask.message);
		dialog.setOneButton(activity.getString(R.string.dialog_button_ok),
				new DismissDialogClickListener2(this, dialog));
		dialog.show();
	}

}
