/*
 * Click listener that forwards every click to the BuyResultActivity's onBackPressed, so the view
 * acts like the system back key.
 */
package app.ui;

import android.view.View;

// Back button click listener
final class BackClickListener22 implements View.OnClickListener {
    private BuyResultActivity activity;
	
    BackClickListener22(BuyResultActivity activity) {
        this.activity = activity;
    }
	
    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
