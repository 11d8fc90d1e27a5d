/*
 * Switches the PaymentActivity to its pay tab, the mirror of AltTabSwitchListener. The pay view
 * and title become selected, the detail ones are cleared, and a PaymentFragment replaces the
 * content container.
 */
package app.ui;

import android.view.View;

final class TabSwitchListener implements View.OnClickListener {
    private PaymentActivity activity;

    TabSwitchListener(PaymentActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.payView.setSelected(true);
        this.activity.detailView.setSelected(false);
        this.activity.payTitle.setSelected(true);
        this.activity.detailTitle.setSelected(false);
        // A new fragment is made on every click and kept in payList.
        this.activity.payList = new PaymentFragment();
        this.activity.getSupportFragmentManager().beginTransaction().replace(this.activity.content.getId(), this.activity.payList).commit();
    }
}
