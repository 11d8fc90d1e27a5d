package app.ui;

final class ResetTask implements Runnable {

    private AdvertisingActivity host;

    ResetTask(AdvertisingActivity activity) {
        this.host = activity;
    }

    public void run() {
        // Details and buttons are refreshed before status becomes "C" and checked becomes "Y", so
        // those calls see the old values.
        AdvertisingActivity.reloadDetails(this.host);
        AdvertisingActivity.refreshButtons(this.host);
        AdvertisingActivity.getAdvertising(this.host).status = "C";
        AdvertisingActivity.getAdvertising(this.host).checked = "Y";
    }
}
