/*
 * Click listener that finishes PointExchangeActivity, whatever view was tapped.
 */
package app.ui;

import android.view.View;

final class ExchangeCloseListener implements View.OnClickListener {
    private PointExchangeActivity owner;
    ExchangeCloseListener(PointExchangeActivity owner){
        this.owner = owner;
    }
    @Override
    public final void onClick(View v) {
        owner.finish();
    }
}
