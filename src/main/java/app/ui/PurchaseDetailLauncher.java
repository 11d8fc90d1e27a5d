/*
 * Runnable that opens HostActivity from the current BubblelandSwapDetailActivity, passing the
 * index, the swap task's result, the description and the buy price taken from the listener's owner
 * and from static fields.
 */
package app.ui;

import android.content.Intent;

final class PurchaseDetailLauncher implements Runnable {
	private DialogConfirmListener4 listener = null;

	PurchaseDetailLauncher(DialogConfirmListener4 listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(BubblelandSwapDetailActivity.getInstance(),
				HostActivity.class);
		intent.putExtra("INDEX", listener.owner.index);
		intent.putExtra("DETAIL", BubblelandSwapDetailActivity.swapTask.result);
		intent.putExtra("DESC", BubblelandSwapDetailActivity.detail.errorMessage);
		intent.putExtra("buyPrice", listener.owner.resultMessage);
		// The owner receives the returned result under request code 5000.
		listener.owner.startActivityForResult(intent, 5000);
	}
}
