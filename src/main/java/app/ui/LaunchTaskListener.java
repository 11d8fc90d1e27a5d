/*
 * Click handler that starts a ServerRequestTask for the owner's index and passes itself to both
 * the success and the error runnable.
 */
package app.ui;

import android.view.View;

final class LaunchTaskListener implements View.OnClickListener {

    ProductInfoBinder2 detail = null;
    ServerRequestTask task = null;

    LaunchTaskListener(ProductInfoBinder2 detail) {
        this.detail = detail;
    }

    @Override
    public final void onClick(View arg0) {
        // A status of "Y" makes the click do nothing; any other value, null included, starts a new
        // task.
        if ("Y".equals(detail.owner.detail.status)) return;

        task = new ServerRequestTask(
                LotteryDetailActivity.getInstance(),
                detail.owner.index,
                new UpdateStatusRunnable(this),
                new ErrorDialogRunnable2(this));

        task.execute(new Void[0]);
    }
}
