/*
 * Runnable whose run does nothing; it keeps a JoinListActivity reference that it never reads.
 */
package app.ui;

final class NoOpTaskRunnable implements Runnable {
    private JoinListActivity activity = null;

    NoOpTaskRunnable(JoinListActivity joinListActivity) {
        this.activity = joinListActivity;
    }

    public final void run() {
    }
}
