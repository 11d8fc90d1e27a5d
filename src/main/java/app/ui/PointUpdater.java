/*
 * Recomputes the purchase point summary. It loads the stored account and reads its total points,
 * counting null or empty as 0, then multiplies the count spinner's value by selectedCount to get
 * the points used. It shows held, used and remaining points, enables confirm only when the
 * remainder is not negative, and then calls refreshPoints.
 */
package app.ui;

import com.ralrenix.mrp.db.account.Account_DBData;

final class PointUpdater implements Runnable {
	private PurchaseActivity owner;
	private Account_DBData account;

	PointUpdater(PurchaseActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.account = AccountDao.loadAccount(PurchaseActivity.getInstance());
		String pointText = "0";
		if (this.account.getAccount_tPoint() != null && this.account.getAccount_tPoint().isEmpty() == false) {
			pointText = this.account.getAccount_tPoint();
		}
		this.owner.lastTime = Long.parseLong(pointText);
		long usePoint = Long.parseLong(this.owner.countSpinner.getSelectedItem().toString()) * this.owner.selectedCount;
		this.owner.addPointView.setText(DateFormatter.formatThousandsLong(usePoint));
		this.owner.retentionPointView.setText(DateFormatter.formatThousandsLong(this.owner.lastTime));
		this.owner.exhaustedPointView.setText(DateFormatter.formatThousandsLong(usePoint));
		this.owner.remainingPointView.setText(DateFormatter.formatThousandsLong(this.owner.lastTime - usePoint));
		// With 500 points held, using 500 leaves 0 and enables the button, while using 501 leaves
		// -1 and disables it.
		this.owner.confirmButton.setEnabled(this.owner.lastTime - usePoint > -1L);
		PurchaseActivity.refreshPoints(this.owner);
	}
}
