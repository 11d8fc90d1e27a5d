/*
 * Click handler that only dismisses the MultiDialog given to its constructor; the constructor also
 * takes a NextButtonClickListener owner.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ButtonDismissListener implements View.OnClickListener
{
	private final MultiDialog dialog;
	private NextButtonClickListener owner;
	ButtonDismissListener( NextButtonClickListener p_owner, MultiDialog dialog ) { this.owner = p_owner; this.dialog = dialog; }
	public final void onClick(View v)
	{
		dialog.dismiss();
	}
}
