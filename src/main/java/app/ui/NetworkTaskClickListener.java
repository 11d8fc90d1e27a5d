package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.main.ApplicationMain_NetworkAsyncTask;

/**
 * The auction detail's bid button: refreshes the account (its points), then AuctionBidRunnable
 * opens the bid screen; a failed refresh shows BubblePointNoCheckRunnable's notice.
 */
final class NetworkTaskClickListener implements View.OnClickListener {
    final AppProvider owner;

    NetworkTaskClickListener(AppProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        new ApplicationMain_NetworkAsyncTask(AppProvider.getInstance(), new AuctionBidRunnable(this), new BubblePointNoCheckRunnable(this)).execute();
    }
}
