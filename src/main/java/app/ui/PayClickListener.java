/*
 * Sends a like for a MenuItem's order number through JsonRequestTask7, with LikeStateUpdater as
 * its callback. Clicks are ignored once liked is "Y".
 */
package app.ui;

import android.view.View;

final class PayClickListener implements View.OnClickListener {

	PayClickListener (ProductListAdapter2 adapter, MenuItem pay)
	{

		this.adapter = adapter;
		this.pay = pay;
	}

	public final void onClick(View arg0) {
		if ("Y".equals(pay.liked))
			return;

		new JsonRequestTask7(adapter.activity, pay.orderNo, new LikeStateUpdater(this, this.pay)).execute();
	}

	ProductListAdapter2 adapter;
	private final MenuItem pay;
}
