/*
 * Runnable holding an InstallReveiver whose run returns at once and does no work.
 */
package app.ui;

import com.ralrenix.mrp.app.receiver.InstallReveiver;

public final class EmptyInstallRunnable implements Runnable
{
	private InstallReveiver receiver;

	public EmptyInstallRunnable(InstallReveiver receiver)
	{
		this.receiver = receiver;
	}

	@Override
	public final void run()
	{
		return;
	}
}
