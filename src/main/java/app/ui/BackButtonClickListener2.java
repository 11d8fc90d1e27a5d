/*
 * Click listener that forwards a tap to the activity's onBackPressed, so a button acts like the
 * back key.
 */
package app.ui;

import android.view.View;

final class BackButtonClickListener2 implements View.OnClickListener
{
	private ActionListActivity activity;

	BackButtonClickListener2(ActionListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		this.activity.onBackPressed();
	}
}
