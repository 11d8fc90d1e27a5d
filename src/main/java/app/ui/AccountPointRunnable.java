/*
 * Reloads the stored account via AccountDao and writes its point total, formatted with thousands
 * separators, into the host activity's remainingPoint text view.
 */
package app.ui;

import com.ralrenix.mrp.db.account.Account_DBData;

final class AccountPointRunnable implements Runnable {

  private HostActivity fragment;

  private Account_DBData account;

  AccountPointRunnable(final HostActivity u) {
    this.fragment = u;
  }

  @Override
  public final void run() {
    this.account = AccountDao.loadAccount(HostActivity.getInstance());
    this.fragment.remainingPoint.setText(DateFormatter.formatThousandsText(this.account.getAccount_tPoint()));
  }
}
