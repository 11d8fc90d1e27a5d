/*
 * Confirm-button handler for a MultiDialog built with an AdvertisingActivity; it passes the stored
 * activity to the static requestPoint.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogConfirmListener2 implements View.OnClickListener
{
	private final MultiDialog dialog;
	private AdvertisingActivity owner;
	DialogConfirmListener2( AdvertisingActivity p_owner, MultiDialog p_dialog ) { owner = p_owner; dialog = p_dialog; }
	public final void onClick(View v)
	{
		// Requests the owner's point before closing the dialog.
		AdvertisingActivity.requestPoint(owner);
		// Dismissing last means the dialog stays open if requestPoint throws.
		dialog.dismiss();
	}
}
