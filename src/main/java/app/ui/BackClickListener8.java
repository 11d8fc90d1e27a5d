/*
 * Header back button handler: a click runs DeliveryActivity's normal back behaviour through
 * onBackPressed.
 */
package app.ui;

import android.view.View;

final class BackClickListener8 implements View.OnClickListener
{
	private DeliveryActivity activity;
	
	BackClickListener8(final DeliveryActivity a)
	{
		activity = a;
	}
	
	@Override
	public final void onClick(final View arg0) 
	{
		activity.onBackPressed();
	}
}
