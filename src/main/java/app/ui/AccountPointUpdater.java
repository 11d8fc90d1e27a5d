package app.ui;

/**
 * After the account refresh on the lottery result: shows the points left.
 */
final class AccountPointUpdater implements Runnable {
    private final LotteryResultActivity owner;

    AccountPointUpdater(LotteryResultActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.remainingPointView.setText(DateFormatter.formatThousandsText(AccountDao.loadAccount(LotteryResultActivity.getInstance()).getAccount_tPoint()));
    }
}
