/*
 * Closes the PaymentActivity by calling finish when the bound view is clicked.
 */
package app.ui;

import android.view.View;

final class FinishOnClickListener2 implements View.OnClickListener {
    private PaymentActivity activity;

    FinishOnClickListener2(PaymentActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
