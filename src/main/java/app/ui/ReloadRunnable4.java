package app.ui;

final class ReloadRunnable4 implements Runnable {
	private BidClickListener listener = null;

	ReloadRunnable4(final BidClickListener newListener) {
		listener = newListener;
	}

	@Override
	public final void run() {
		// The vote is sent: back now leaves with RESULT_OK.
		listener.owner.backAllowed = true;
		listener.owner.resultSet = true;
	}
}
