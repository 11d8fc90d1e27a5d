/*
 * Shows the friends task's message in a one-button dialog. Its OK button, through
 * DialogOkClickListener, closes the dialog and finishes the owning activity.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowOneButtonDialogTask implements Runnable{
	
	final FriendsListActivity owner;

	ShowOneButtonDialogTask(FriendsListActivity owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		// The dialog is attached to the static FriendsListActivity instance, so that activity must
		// still be alive when this runs; owner supplies the strings.
		MultiDialog noticeDialog = new MultiDialog(FriendsListActivity.getInstance(), ButtonType.Button_ONE);
		noticeDialog.setTitle(owner.getString(R.string.dialog_header));
		// The message is read at run time, so friendsTask must already have set it.
		noticeDialog.setMessage(owner.friendsTask.message);
		noticeDialog.setOneButton(owner.getString(R.string.dialog_button_ok), new DialogOkClickListener(this, noticeDialog));
		noticeDialog.show();
	}
}
