package app.ui;

public final class ResultCallback implements Runnable {
	private QueryClickListener owner = null;

	ResultCallback(QueryClickListener owner) {
		this.owner = owner;
	}

	/**
	 * When run, hands off to the owner's recommender check.
	 */
	@Override
	public final void run() {
		QueryClickListener.access$4100(owner);
	}
}
