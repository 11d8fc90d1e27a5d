/*
 * Click handler that sends every click to the friend details activity's onBackPressed, so the view
 * acts as a Back key.
 */
package app.ui;

import android.view.View;

final class FriendsBackClickListener implements View.OnClickListener {

  private FriendsDetailsActivity activity;

  FriendsBackClickListener(final FriendsDetailsActivity u) {
    this.activity = u;
  }

  @Override
  public final void onClick(View v) {
    this.activity.onBackPressed();
  }
}
