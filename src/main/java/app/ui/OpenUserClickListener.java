package app.ui;

import android.content.Intent;
import android.view.View;

// Click listener to open user profile
final class OpenUserClickListener implements View.OnClickListener {
	private ResultActivity userActivity;

	OpenUserClickListener(ResultActivity activity) {
		this.userActivity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(userActivity.getApplicationContext(), AccountSettingActivity.class);

		// Passes the stored account's ID to AccountSettingActivity under the "userID" extra key.
		intent.putExtra("userID", AccountDao.loadAccount(ResultActivity.getInstance()).getAccount_Id());

		userActivity.startActivity(intent);
	}
}
