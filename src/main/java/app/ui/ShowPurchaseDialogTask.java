package app.ui;

import android.content.Intent;

/**
 * After a purchase (BOXCHK) went through: opens the purchase result for its b_code (5000).
 */
final class ShowPurchaseDialogTask implements Runnable {
	private final PurchaseActivity owner;

	ShowPurchaseDialogTask(PurchaseActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(owner, BuyResultActivity.class);
		intent.putExtra("b_code", owner.purchaseTask.result.code);
		intent.putExtra("DETAIL", owner.purchaseItem);
		owner.startActivityForResult(intent, 5000);
	}
}
