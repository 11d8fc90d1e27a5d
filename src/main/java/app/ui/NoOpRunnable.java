package app.ui;

/**
 * Runnable whose run performs no action.
 */
final class NoOpRunnable implements Runnable {
    private final LotteryResultActivity owner;

    NoOpRunnable(LotteryResultActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
    }
}
