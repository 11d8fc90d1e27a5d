/*
 * Runnable that reloads the detail screen and then rebinds its bottom buttons.
 */
package app.ui;

final class DelayedRefreshRunnable implements Runnable {
    private DianboxDetailActivity owner;

    DelayedRefreshRunnable(DianboxDetailActivity appContextHolder) {
        this.owner = appContextHolder;
    }

    @Override
    public final void run() {

        // The buttons are rebound only after loadDetail has run.
        owner.loadDetail();
        owner.bindBottomButtons();
    }
}
