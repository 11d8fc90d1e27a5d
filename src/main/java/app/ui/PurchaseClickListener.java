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
		// "Y" in productExtra7 marks the item as already done. PurchaseSuccessRunnable2 sets it,
		// so repeated taps send no second request.
		if ("Y".equals(parent.product.productExtra7)) return;		
		task = new ServerRequestTask(AppRuntime.getInstance(), parent.parent.index, new PurchaseSuccessRunnable2(this), new PurchaseFailRunnable(this));
		task.execute();
	}
}
