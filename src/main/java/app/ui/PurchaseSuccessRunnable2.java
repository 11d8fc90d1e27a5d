package app.ui;

import com.ralrenix.mrp.R;

final class PurchaseSuccessRunnable2 implements Runnable
{
	private PurchaseClickListener listener;
	
	PurchaseSuccessRunnable2(final PurchaseClickListener l)
	{
		listener = l;
	}
	
	@Override
	public final void run()
	{
		// Any exception is printed and swallowed, so a failing view update cannot crash this
		// callback.
		try
		{
			BubblelandSwapDetailActivity.access$5000(listener.parent.parent);
			listener.parent.parent.item1Layout.setBackgroundResource(R.drawable.bottom_btn_nor);
			
			// Setting "Y" makes PurchaseClickListener ignore later taps. The count in
			// likeCount is incremented and then shown with thousands formatting.
			if (listener.parent.product != null)
			{
				listener.parent.product.status = "Y";
				listener.parent.product.likeCount = DateFormatter.incrementNumber(listener.parent.product.likeCount);
				listener.parent.parent.itemText.setText(DateFormatter.formatThousandsText(listener.parent.product.likeCount));
			}
		}
		
		catch (final Exception e) { e.printStackTrace(); }
	}
}
