package app.ui;

final class RefreshRunnable4 implements Runnable {
	private DeliveryListActivity owner = null;

	RefreshRunnable4(final DeliveryListActivity activity) {
		owner = activity;
	}

	@Override
	public final void run() {
		owner.setupList();
	}
}
