/*
 * Click listener that closes LotteryResultActivity via finish, without the RESULT_OK its back key
 * sets.
 */
package app.ui;

import android.view.View;

final class FinishClickListener implements View.OnClickListener
{
	private LotteryResultActivity activity;

	FinishClickListener(LotteryResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		this.activity.finish();
	}
}
