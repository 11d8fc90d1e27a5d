/*
 * Dialog button handler whose click only dismisses the MultiDialog it was built with, leaving the
 * screen beneath it unchanged and starting no other action.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissDialogClickListener implements View.OnClickListener{


private final MultiDialog dialog;

private DeleteClickListener owner;

DismissDialogClickListener(DeleteClickListener deleteClickListener, MultiDialog dialog){
	owner = deleteClickListener;
	this.dialog = dialog;
}

@Override
public final void onClick(View v){
	dialog.dismiss();
}

}
