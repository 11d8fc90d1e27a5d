package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogOpenActivityListener implements View.OnClickListener
{
	private final MultiDialog dialog;
	private LocalNotifier owner;
	DialogOpenActivityListener( LocalNotifier p_owner, MultiDialog dialog ) { this.owner = p_owner; this.dialog = dialog; }
	public final void onClick(View v)
	{
		dialog.dismiss();
		
		// Opens the mission list from the dialog's context after the dialog is closed.
		Intent intent = new Intent(dialog.getContext(), TaskListActivity.class);
		dialog.getContext().startActivity(intent);
	}
}
