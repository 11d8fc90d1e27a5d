package app.ui;

import android.app.Activity;

final class LoadCompleteRunnable implements Runnable {
    private PhotoHelper helper = null;

    LoadCompleteRunnable(PhotoHelper photoHelper) {
        this.helper = photoHelper;
    }

    public final void run() {
        this.helper.shareInfo = this.helper.photoCallback.result;
        Activity activity = this.helper.activity;
        ApiResult apiResult = this.helper.photoCallback.result;
        // Clear runs before save, so the fetched result replaces what was stored.
        DeliveryAdapter.holder.clear(activity);
        DeliveryAdapter.holder.save(activity, apiResult);
        this.helper.showInfo();
    }
}
