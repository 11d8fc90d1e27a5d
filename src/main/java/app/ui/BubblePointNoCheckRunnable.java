/*
 * Shows a popup with the check-point no-check message, using the AppProvider instance as context
 * and reading the text through the owning listener's owner.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class BubblePointNoCheckRunnable implements Runnable
{
	private NetworkTaskClickListener owner;
	BubblePointNoCheckRunnable( NetworkTaskClickListener owner ) { this.owner = owner; }
	public final void run()
	{
		ShowPopUp.show( AppProvider.getInstance(), owner.owner.getString(R.string.bubbleland_auction_message_check_point_nocheck), 0);
	}
}
