/*
 * Click handler that sends the stored CartActivity back, as the system back key would.
 */
package app.ui;

import android.view.View;

final class BackClickListener21 implements View.OnClickListener {

    private CartActivity activity;

    BackClickListener21(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
