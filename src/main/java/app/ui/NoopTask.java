package app.ui;

final class NoopTask implements Runnable {

	NoopTask (ItemHolder context)
	{
		this.holder = context;
	}

	/**
	 * run has no effect, and holder is never read.
	 */
	public final void run() {
	}

	private ItemHolder holder;
}
