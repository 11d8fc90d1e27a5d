/*
 * Empty callback tied to a MyPageActivity, so running it does nothing.
 */
package app.ui;

final class NoopTask implements Runnable {

	NoopTask (MyPageActivity context)
	{
		this.holder = context;
	}

	public final void run() {
	}

	private MyPageActivity holder;
}
