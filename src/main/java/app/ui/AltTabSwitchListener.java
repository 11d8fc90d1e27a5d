/*
 * Switches the PaymentActivity to its detail tab. The detail view and title are marked selected,
 * the pay ones cleared, and a DeliveryFragment is swapped into the content container.
 */
package app.ui;

import android.view.View;

final class AltTabSwitchListener implements View.OnClickListener {
    private PaymentActivity activity;

    AltTabSwitchListener(PaymentActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.payView.setSelected(false);
        this.activity.detailView.setSelected(true);
        this.activity.payTitle.setSelected(false);
        this.activity.detailTitle.setSelected(true);
        // A new fragment is made on every click and kept in detailAdapter.
        this.activity.detailAdapter = new DeliveryFragment();
        this.activity.getSupportFragmentManager().beginTransaction().replace(this.activity.content.getId(), this.activity.detailAdapter).commit();
    }
}
