/*
 * Click listener that, on each click, calls AccountManager.shareApp with the activity returned by
 * CartActivity.getInstance().
 */
package app.ui;

import android.view.View;

// Account click listener
final class AccountClickListener2 implements View.OnClickListener {
    private CartActivity cartActivity;

    AccountClickListener2(CartActivity activity) {
        this.cartActivity = activity;
    }

    @Override
    public void onClick(View view) {
        AccountManager.shareApp(CartActivity.getInstance());
    }
}
