/*
 * Copies the point count from the network task's account into the activity's currentCount,
 * substituting "0" when it is null or empty, so currentCount is never null or empty after this
 * runs.
 */
package app.ui;

import com.ralrenix.mrp.db.account.Account_DBData;

final class PointLoader implements Runnable
{
	private BubblelandSwapDetailActivity runtime;
	private Account_DBData account;
	
	PointLoader(BubblelandSwapDetailActivity runtime)
	{
		this.runtime = runtime;
	}
	
	public final void run() 
	{
		account = runtime.networkTask.getAccount();
		runtime.currentCount = account.getAccount_tPoint();
		
		if (runtime.currentCount == null || runtime.currentCount.isEmpty())
		{
			runtime.currentCount = "0";
		}
	}
}
