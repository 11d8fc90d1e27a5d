/*
 * On click, passes LotteryDetailActivity's static current instance to AccountManager.shareApp.
 */
package app.ui;

import android.view.View;

final class OpenClickListener implements View.OnClickListener {

  private LotteryDetailActivity fragment;

  OpenClickListener(final LotteryDetailActivity u) {
    this.fragment = u;
  }

  @Override
  public final void onClick(View v) {
    AccountManager.shareApp(LotteryDetailActivity.getInstance());
  }
}
