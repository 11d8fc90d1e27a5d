/*
 * Click handler that forwards every click to the auction activity's onBackPressed, so the view
 * behaves like the Back key.
 */
package app.ui;

import android.view.View;

final class BackKeyClickListenerAlt implements View.OnClickListener {

  private BubblelandAuctionActivity activity;

  BackKeyClickListenerAlt(final BubblelandAuctionActivity u) {
    this.activity = u;
  }

  @Override
  public final void onClick(View v) {
    this.activity.onBackPressed();
  }
}
