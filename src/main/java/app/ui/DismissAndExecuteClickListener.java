package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissAndExecuteClickListener implements View.OnClickListener{


private final MultiDialog dialog;

private ShowOneButtonDialogRunnable owner;

DismissAndExecuteClickListener(ShowOneButtonDialogRunnable showOneButtonDialogRunnable,MultiDialog dialog){
	owner = showOneButtonDialogRunnable;
	this.dialog = dialog;
}

@Override
public final void onClick(View v){
	// The dialog is dismissed before the re-login task starts, with null passed for LoginTask's
	// other two arguments.
	dialog.dismiss();
		new LoginTask(owner.owner.parentListener.owner.activity,null,null).execute();
}

}
