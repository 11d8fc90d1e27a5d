package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class ShowPopupRunnable3 implements Runnable
{
	private BidOkListener parent;

	ShowPopupRunnable3(BidOkListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		// BubblelandAuctionActivity.getInstance() must be non-null here, since it is the popup's
		// context.
		ShowPopUp.show(BubblelandAuctionActivity.getInstance(), this.parent.state.data.message, 0);
	}
}
