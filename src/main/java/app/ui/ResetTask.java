package app.ui;

final class ResetTask implements Runnable {

    private AdvertisingActivity host;

    ResetTask(AdvertisingActivity activity) {
        this.host = activity;
    }

    public void run() {
        // The point is marked saved (back then returns OK, which reloads the details) and the
        // screen finished (onResume claims no more) before model (status) becomes "C" and weight
        // (hasdone) becomes "Y".
        AdvertisingActivity.markPointSaved(this.host);
        AdvertisingActivity.markFinished(this.host);
        AdvertisingActivity.getAdvertising(this.host).model = "C";
        AdvertisingActivity.getAdvertising(this.host).weight = "Y";
    }
}
