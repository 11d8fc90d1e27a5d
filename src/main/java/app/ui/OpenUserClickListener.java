package app.ui;

import android.content.Intent;
import android.view.View;

// Click listener to open user profile
final class OpenUserClickListener implements View.OnClickListener {
	private LotteryResultActivity userActivity;

	OpenUserClickListener(LotteryResultActivity activity) {
		this.userActivity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(userActivity.getApplicationContext(), QnaDetailActivity.class);

		// Passes the stored account's ID to QnaDetailActivity under the "userID" extra key.
		intent.putExtra("userID", AccountDao.loadAccount(LotteryResultActivity.getInstance()).getAccount_Id());

		userActivity.startActivity(intent);
	}
}
