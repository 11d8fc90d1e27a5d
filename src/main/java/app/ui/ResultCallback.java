package app.ui;

public final class ResultCallback implements Runnable {
	private QueryClickListener owner = null;

	ResultCallback(QueryClickListener owner) {
		this.owner = owner;
	}

	/**
	 * When run, simply hands off to the owner's loadTask.
	 */
	@Override
	public final void run() {
		owner.loadTask();
	}
}
