package app.ui;

/**
 * The draw was refused or failed: its message is shown.
 */
final class LotteryDrawFailCallback implements Runnable {
    private final DialogActions owner;

    LotteryDrawFailCallback(DialogActions owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DialogActions.showResultErrorDialog(owner);
    }
}
