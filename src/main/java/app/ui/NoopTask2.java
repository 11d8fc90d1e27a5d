/*
 * Runnable whose run does nothing; it only keeps a reference to the detail activity.
 */
package app.ui;

final class NoopTask2 implements Runnable {

    private AdvertisingDetailsActivity host;

    NoopTask2(AdvertisingDetailsActivity activity) {
        this.host = activity;
    }

    public void run() {}
}
