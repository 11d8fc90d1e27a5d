/*
 * Click handler that sends a back press to the advertising screen it was created for.
 */
package app.ui;

import android.view.View;

final class ThirdBackClickListener implements View.OnClickListener {

    private AdvertisingActivity owner;


    ThirdBackClickListener(AdvertisingActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.onBackPressed();
    }

}
