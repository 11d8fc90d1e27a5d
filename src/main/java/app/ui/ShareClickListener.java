/*
 * Click handler that opens the app share sheet; it passes the static AdvertisingDetailsActivity
 * instance rather than the owner it stores.
 */
package app.ui;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {

    private AdvertisingDetailsActivity owner;

    ShareClickListener(AdvertisingDetailsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AccountManager.shareApp(AdvertisingDetailsActivity.getInstance());
    }
}
