/*
 * Runnable that reloads the countdown screen by calling its loadData.
 */
package app.ui;

final class ReloadRunnable implements Runnable {
    private CountdownActivity owner;

    ReloadRunnable(CountdownActivity countdownActivity) {
        this.owner = countdownActivity;
    }

    @Override
    public final void run() {
        owner.loadData();
    }
}
