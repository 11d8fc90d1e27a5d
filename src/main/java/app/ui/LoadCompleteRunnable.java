/*
 * Completion callback of the FetchTask. It copies the result into the helper's shareInfo, replaces
 * every stored delivery row with that one result through DeliveryAdapter.PayHolder (deleteAll,
 * then insert), then calls showInfo.
 */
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
        SnapshotInfo apiResult = this.helper.photoCallback.result;
        DeliveryAdapter.PayHolder.deleteAll(activity);
        DeliveryAdapter.PayHolder.insertDelivery(activity, apiResult);
        this.helper.showInfo();
    }
}
