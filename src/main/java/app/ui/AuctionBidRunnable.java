/*
 * Checks the user's point balance against the owner's minPoint. If that check passes and detail
 * data is loaded, it opens the auction screen with that data and waits for its result.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;
import com.ralrenix.mrp.db.account.Account_DBData;

final class AuctionBidRunnable implements Runnable
{
	private NetworkTaskClickListener holder;
	
	AuctionBidRunnable(final NetworkTaskClickListener h)
	{
		holder = h;
	}
	
	@Override
	public final void run()
	{		
		Account_DBData accountData = null;
		
		long accountPoint = 0;
						
		try
		{
			// An empty, missing or unparsable point value leaves accountPoint at 0, because the
			// exception is swallowed.
			accountPoint = Long.parseLong((accountData != null && accountData.getAccount_tPoint() != null && !accountData.getAccount_tPoint().isEmpty()) ? accountData.getAccount_tPoint() : "0");
		}
		
		catch (Exception e) { }
		
		// When the balance is above minPoint, a short popup is shown and the auction screen is not
		// opened.
		if (accountPoint > holder.owner.minPoint)
		{
			ShowPopUp.show(AppProvider.getInstance(), holder.owner.getString(R.string.bubbleland_auction_message_check_point_empty), Toast.LENGTH_SHORT);
			return;
		}
									
		// Nothing opens until the shared detail task has produced a result, because the screen
		// needs it as the DETAIL extra.
		if (AppProvider.detailTask.result == null) return;
		
		Intent intent = new Intent(AppProvider.getInstance(), BubblelandAuctionActivity.class);
		intent.putExtra("INDEX", holder.owner.index);
		intent.putExtra("DETAIL", AppProvider.detailTask.result);
		intent.putExtra("MINPOINT", holder.owner.minPoint);
		intent.putExtra("BIDDERS", holder.owner.status);	
		// Request code 5000 is what the result from BubblelandAuctionActivity comes back with.
		holder.owner.startActivityForResult(intent, 5000);
	}
}
