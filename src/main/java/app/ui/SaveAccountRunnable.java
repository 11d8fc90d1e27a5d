/*
 * Runs after a password change succeeds. It stores the new password on the saved account, marks
 * MyPageActivity data as loaded, and shows a one-button success dialog whose button uses a
 * DialogConfirmClickListener3 bound to this runnable.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;
import com.ralrenix.mrp.db.account.Account_DBData;

/**
 * 비밀번호 변경 성공시
 *
 */
final class SaveAccountRunnable implements Runnable {
	final PasswordConfirmActivity owner;

	SaveAccountRunnable(final PasswordConfirmActivity newOwner) {
		owner = newOwner;
	}

	@Override
	public final void run() {
		MyPageActivity.dataLoaded = true;
		// Expects a saved account. The id is written back unchanged and only the password is
		// replaced with owner.userPassword.
		Account_DBData account = AccountDao.loadAccount(PasswordConfirmActivity.getInstance());
		account.setAccount_Id(account.getAccount_Id());
		account.setAccount_Pw(owner.userPassword);
		PasswordConfirmActivity activity = PasswordConfirmActivity.getInstance();
		// Update when the id is already stored, otherwise insert.
		if (AccountDao.hasAccountId(activity, account.getAccount_Id())) {
			AccountDao.updateAccount(activity, account);
		}
		else {
			AccountDao.insertAccount(activity, account);
		}
		MultiDialog md =
				new MultiDialog(PasswordConfirmActivity.getInstance(), ButtonType.Button_ONE);
		md.setTitle(PasswordConfirmActivity.getInstance().getString(R.string.dialog_header));
		md.setMessage(owner.getResources().getString(R.string.mypage_revise_success_popup));
		md.setOneButton(new DialogConfirmClickListener3(this, md));
		md.show();
	}
}
