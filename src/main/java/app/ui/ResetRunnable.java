package app.ui;

/**
 * Reloads the auction screen in a fixed order: list first, then detail load, then the list listeners.
 */
final class ResetRunnable implements Runnable {

	private AppProvider parent;

	ResetRunnable(AppProvider appProvider) {
		this.parent = appProvider;
	}

	@Override
	public void run() {
		parent.initList();
		parent.loadAuctionDetail();
		AppProvider.access$5100(parent);
	}
}
