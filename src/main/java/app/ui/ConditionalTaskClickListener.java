package app.ui;

import android.view.View;

final class ConditionalTaskClickListener implements View.OnClickListener
{
	ProductInfoBinder3 holder;

	ConditionalTaskClickListener(ProductInfoBinder3 holder)
	{
		this.holder = holder;
	}

	@Override
	public final void onClick(View arg0)
	{
		// detailText (hasph) "Y" means already liked, and the click does nothing. A null or other
		// value sends the request for holder.activity.index.
		if ("Y".equals(this.holder.product.detailText))
		{
			return;
		}

		new JsonRequestTask7(CartActivity.getInstance(), this.holder.activity.index, new ConditionalTaskCallback(this)).execute(new Void[] {});
	}
}
