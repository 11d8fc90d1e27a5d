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
			listener.parent.parent.updateExt6();
			listener.parent.parent.likeLayout.setBackgroundResource(R.drawable.bottom_btn_nor);
			
			// Setting "Y" makes PurchaseClickListener ignore later taps. The count in
			// productExtra6 is incremented and then shown with thousands formatting.
			if (listener.parent.product != null)
			{
				listener.parent.product.productExtra7 = "Y";
				listener.parent.product.productExtra6 = DateFormatter.incrementNumber(listener.parent.product.productExtra6);
				listener.parent.parent.likeCountText.setText(DateFormatter.formatThousandsText(listener.parent.product.productExtra6));
			}
		}
		
		catch (final Exception e) { e.printStackTrace(); }
	}
}
