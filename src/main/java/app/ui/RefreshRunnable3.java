/*
 * Runnable that, when run, calls openMainScreen on the stored StartRouteRunnable.
 */
package app.ui;

final class RefreshRunnable3 implements Runnable {
    private StartRouteRunnable routeRunnable = null;

    RefreshRunnable3(StartRouteRunnable startRouteRunnable) {
        this.routeRunnable = startRouteRunnable;
    }

    public final void run() {
        this.routeRunnable.openMainScreen();
    }
}
