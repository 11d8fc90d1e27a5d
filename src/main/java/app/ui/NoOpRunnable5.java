/*
 * Runnable with an empty body; the stored PhotoHelper is never used.
 */
package app.ui;

final class NoOpRunnable5 implements Runnable {
    private PhotoHelper helper = null;

    NoOpRunnable5(PhotoHelper photoHelper) {
        this.helper = photoHelper;
    }

    public final void run() {
    }
}
