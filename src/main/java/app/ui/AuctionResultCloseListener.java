/*
 * Header close handler that calls finish directly, bypassing onBackPressed, so no RESULT_OK is
 * set.
 */
package app.ui;

import android.view.View;

final class AuctionResultCloseListener implements View.OnClickListener
{
	private AuctionResultActivity owner;
	AuctionResultCloseListener( AuctionResultActivity auctionResultActivity ) { this.owner = auctionResultActivity; }
	public final void onClick(View v)
	{  owner.finish(); }
}
