/*
 * Checks whether the account's point balance covers the item's price before starting the auction
 * task. If it does, the task starts and the confirm button is disabled. If not, a one-button
 * dialog appears, and its OK, through CancelDialogClickListener, re-enables the button.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;
import com.ralrenix.mrp.db.account.Account_DBData;

final class LotteryPointCheckRunnable implements Runnable {
	final DialogActions owner;
	private Account_DBData account;

	LotteryPointCheckRunnable(final DialogActions u) {
		owner = u;
	}

	@Override
	public final void run() {
		account = AccountDao
				.loadAccount(DialogActions.getInstance());
		// The balance stays 0 when tPoint cannot be parsed. It then counts as empty and leads to
		// the shortfall dialog, unless the price is also 0.
		long points = 0;
		int required = 0;
		try {
			points = Long.parseLong(account.getAccount_tPoint());
		} catch (final Exception exception) {
			exception.printStackTrace();
		}
		// An unparsable price ends the check: spinning is turned off and nothing else is shown.
		try {
			required = Integer.parseInt(owner.item.price);
		} catch (final Exception exception) {
			exception.printStackTrace();
			DialogActions.setSpinning(owner, false);
			return;
		}
		// Example: a balance of "1500" with a price of "1000" starts the task, while a price of
		// "2000" shows the dialog.
		if (points >= required) {
			DialogActions.startAuctionTask(owner);
			owner.confirmButton.setEnabled(false);
		} else {
			final MultiDialog dialog = new MultiDialog(
					DialogActions.getInstance(), ButtonType.Button_ONE);
			dialog.setTitle(owner
					.getString(R.string.dialog_header));
			dialog.setMessage(owner
					.getString(R.string.bubbleland_lottery_pointmsg1));
			dialog.setOneButton(owner.getString(R.string.dialog_button_ok),
					new CancelDialogClickListener(this, dialog));
			dialog.show();
		}
	}
}
