/*
 * Decides where a click leads from the stored account: with an account id it opens ServiceActivity
 * for request code 3000, and without one it opens LoginActivity with a DELIVERY TYPE extra for
 * request code 2000.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class AccountClickListener implements View.OnClickListener {

	private PurchaseActivity parent;

	AccountClickListener(PurchaseActivity mainActivity) {
		this.parent = mainActivity;
	}

	@Override
	public void onClick(View arg0) {
		// loadAccount has to return an account here, because getAccount_Id is called on it before
		// either branch is chosen.
		String accountId = AccountDao.loadAccount(PurchaseActivity.getInstance()).getAccount_Id();
		Intent serviceIntent = null;
		if (accountId != null) {
			serviceIntent = new Intent(PurchaseActivity.getInstance(),
					ServiceActivity.class);
			parent.startActivityForResult(serviceIntent, 3000);
		} else if (accountId == null) {
			serviceIntent = new Intent(PurchaseActivity.getInstance(),
					LoginActivity.class);
			serviceIntent.putExtra("TYPE", MenuType.DELIVERY);
			parent.startActivityForResult(serviceIntent, 2000);
		}
	}

}
