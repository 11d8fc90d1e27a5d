package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class CheckPointNoCheckRunnable implements Runnable
{
	private BubblelandAuctionActivity owner;
	CheckPointNoCheckRunnable( BubblelandAuctionActivity owner ) { this.owner = owner; }
	public final void run()
	{
		// The popup is shown on the static BubblelandAuctionActivity instance; only the message text comes
		// from owner.
		ShowPopUp.show( BubblelandAuctionActivity.getInstance() , owner.getString(R.string.bubbleland_auction_message_check_point_nocheck), 0);
	}
}
