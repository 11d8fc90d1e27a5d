/*
 * Runnable that shows the terms on its TermsActivity, using the serviceDesc read from that
 * activity's task.
 */
package app.ui;

final class DeferredCallback implements Runnable {

	private TermsActivity owner;

	DeferredCallback(final TermsActivity owner) {
		this.owner = owner;
	}

	public final void run() {
		TermsActivity.showTerms(owner, owner.task.serviceDesc);
	}
}
