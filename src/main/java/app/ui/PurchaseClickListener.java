package app.ui;

import android.view.View;

final class PurchaseClickListener implements View.OnClickListener
{
	ProductItemBinder parent;
	ServerRequestTask task;
	
	PurchaseClickListener(final ProductItemBinder holder)
	{
		parent = holder;
	}
	
	@Override
	public final void onClick(final View currentView)
	{
		// "Y" in status marks the item as already done. PurchaseSuccessRunnable2 sets it,
		// so repeated taps send no second request.
		if ("Y".equals(parent.product.status)) return;		
		task = new ServerRequestTask(BubblelandSwapDetailActivity.getInstance(), parent.parent.index, new PurchaseSuccessRunnable2(this), new PurchaseFailRunnable(this));
		task.execute();
	}
}
