/*
 * Runnable whose run does nothing; it only stores an ExchangeClickListener reference.
 */
package app.ui;

final class EmptyRunnable implements Runnable {
	private ExchangeClickListener owner;

	EmptyRunnable(ExchangeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
	}
}
