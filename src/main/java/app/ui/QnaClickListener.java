/*
 * Opens the Q&A detail screen with the stored account ID when the account table holds a row;
 * otherwise it opens LoginActivity for result with the QNA menu type.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ralrenix.mrp.db.account.Account_DBData;

final class QnaClickListener implements View.OnClickListener{

	private SettingActivity host;

	QnaClickListener(SettingActivity settingActivity){
		this.host= settingActivity;

	}

	@Override
	public final void onClick(View view){
		// The account is loaded before the emptiness check; when the table is empty, account_info
		// is not read.
		Account_DBData account_info = AccountDao.loadAccount(SettingActivity.getInstance());
		SettingActivity parent = host;
		if (!AccountDao.isAccountTableEmpty(SettingActivity.getInstance())) {
			Intent intent = new Intent(SettingActivity.getInstance(), QnaDetailActivity.class);
			intent.putExtra("userID", account_info.getAccount_Id());
			parent.startActivity(intent);
		}else{
			Intent intent = new Intent(SettingActivity.getInstance(), LoginActivity.class);
			intent.putExtra("TYPE", MenuType.QNA);
			parent.startActivityForResult(intent, 0);
		}
	}

}
