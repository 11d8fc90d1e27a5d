/*
 * Runnable that opens AuctionResultActivity from the auction screen with the host's ProductDetail
 * as "DETAIL" and the bid request's errorMessage as "DESC", under request code 5000.
 */
package app.ui;

import android.content.Intent;

final class OpenDetailRunnable implements Runnable
{
	private BidOkListener parent;

	OpenDetailRunnable(BidOkListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		final Intent intent = new Intent(BubblelandAuctionActivity.getInstance(), AuctionResultActivity.class);
		intent.putExtra("DETAIL", this.parent.state.host.detail);
		intent.putExtra("DESC", this.parent.state.bidRequest.errorMessage);
		this.parent.state.host.startActivityForResult(intent, 5000);
	}
}
