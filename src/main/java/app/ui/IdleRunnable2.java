/*
 * Runnable with an empty body, passed to FetchTask as its second callback.
 */
package app.ui;

final class IdleRunnable2 implements Runnable {
    private PhotoHelper helper = null;

    IdleRunnable2(PhotoHelper photoHelper) {
        this.helper = photoHelper;
    }

    public final void run() {
    }
}
