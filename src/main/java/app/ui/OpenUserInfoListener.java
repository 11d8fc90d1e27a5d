/*
 * Opens QnaDetailActivity from the application context and passes the account id loaded from
 * AccountDao as the userID extra. No result is requested.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class OpenUserInfoListener implements View.OnClickListener {

	private AuctionResultActivity parent;

	OpenUserInfoListener(AuctionResultActivity auctionResultActivity) {
		this.parent = auctionResultActivity;
	}

	@Override
	public void onClick(View v) {
		Intent accountSetting = null;
		accountSetting = new Intent(parent.getApplicationContext(),
				QnaDetailActivity.class);
		accountSetting.putExtra("userID", AccountDao.loadAccount(AuctionResultActivity.getInstance()).getAccount_Id());
		parent.startActivity(accountSetting);
	}
}
