package app.ui;

/**
 * After the lottery detail's re-login: loads the detail and sets up the bottom bar.
 */
final class RefreshTask implements Runnable {
    private final LotteryDetailActivity owner;

    RefreshTask(LotteryDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.startListTask();
        owner.bindBottomItems();
    }
}
