package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowOneButtonDialogRunnable implements Runnable {

	final DialogHost owner;

	ShowOneButtonDialogRunnable(DialogHost dialogHost){
		this.owner = dialogHost;
	}

	@Override
	public final void run() {
		// Shows the delete task's message in a one-button dialog; pressing OK dismisses it and
		// starts a LoginTask.
		final MultiDialog dialog = new MultiDialog(owner.parentListener.owner.activity, ButtonType.Button_ONE);
		dialog.setTitle(owner.parentListener.owner.activity.getString(R.string.dialog_header));
		dialog.setMessage(owner.deleteTask.message);
		dialog.setOneButton(owner.parentListener.owner.activity.getString(R.string.dialog_button_ok), new DismissAndExecuteClickListener(this,dialog));
		dialog.show();

	}
}
