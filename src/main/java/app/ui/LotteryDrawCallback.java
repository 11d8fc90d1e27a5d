package app.ui;

/**
 * The draw took place: the reels turn to three equal faces for a win, three different ones
 * otherwise.
 */
final class LotteryDrawCallback implements Runnable {
    private final DialogActions owner;

    LotteryDrawCallback(DialogActions owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (DialogActions.getAuctionTask(owner).won) {
            new SlotStartTask(owner).run();
        } else {
            new SlotRandomTask(owner).run();
        }
    }
}
