/*
 * Runnable whose run does nothing; it only keeps the given DateFormatter.
 */
package app.ui;

public final class NoOpFormatterRunnable implements Runnable {
    private DateFormatter owner;

    public NoOpFormatterRunnable(DateFormatter formatter) {
        this.owner = formatter;
    }

    public final void run() {
    }
}
