/*
 * Shows a one-button dialog on the BaseContext instance with the error text from the owning
 * listener's reviewTask. Its title and button label come from owner.activity. OK goes to a
 * DismissAndExecuteListener2 bound to this runnable and the dialog.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class OnNoLogin implements Runnable
{
	private WriteSubmitClickListener owner;
	OnNoLogin( WriteSubmitClickListener owner ) { this.owner = owner; }
	public final void run()
	{
		final MultiDialog dialog = new MultiDialog(BaseContext.getInstance(), ButtonType.Button_ONE);
		dialog.setTitle(owner.activity.getString(R.string.dialog_header));
		dialog.setMessage(owner.reviewTask.errorMessage);
		dialog.setOneButton(owner.activity.getString(R.string.dialog_button_ok), 
				new DismissAndExecuteListener2(this, dialog));
		dialog.show();
	}
}
