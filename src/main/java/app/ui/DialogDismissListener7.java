/*
 * Click handler that only dismisses the MultiDialog given to its constructor; the constructor also
 * takes the TypingMissionActivity owner.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissListener7 implements View.OnClickListener
{
	private final MultiDialog dialog;
	private TypingMissionActivity owner;
	DialogDismissListener7( TypingMissionActivity activity_, MultiDialog dialog ) { this.owner = activity_ ; this.dialog = dialog; }
	public final void onClick(View v)
	{
		dialog.dismiss();
	}
}
