/*
 * Runnable that, when run, asks the stored BackPressActivity to load page 0 through loadPage.
 */
package app.ui;

final class ArrayCallRunnable implements Runnable {
    private BackPressActivity activity = null;

    ArrayCallRunnable(BackPressActivity backPressActivity) {
        this.activity = backPressActivity;
    }

    public final void run() {
        this.activity.loadPage(0);
    }
}
