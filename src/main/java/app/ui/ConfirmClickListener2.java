package app.ui;

import android.view.View;

/**
 * Starts the request task for the owner's item unless its flag is already "Y".
 */
final class ConfirmClickListener2 implements View.OnClickListener {
	ProductItemBinder2 holder;
	
	ConfirmClickListener2( ProductItemBinder2 holder ) {
		this.holder = holder;
	}

	@Override
	public final void onClick( View v ) {
		// Any liked flag (detailText) other than "Y", including null, starts the request task.
		if( "Y".equals( this.holder.owner.detail.detailText ) )
			return;
		new JsonRequestTask7( AdvertisingDetailsActivity.getInstance(), this.holder.owner.index, new UpdateButtonRunnable( this ) ).execute();
	}
}
