/*
 * Opens the DialogActions screen for the current lottery item, passing its index and detail, with
 * request code 5000 so the result returns to the lottery detail activity. Clicks do nothing until
 * detail is loaded.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class OpenDetailClickListener implements View.OnClickListener {

  private LotteryDetailActivity fragment;

  OpenDetailClickListener(final LotteryDetailActivity u) {
    this.fragment = u;
  }

  @Override
  public final void onClick(View v) {
    if (this.fragment.detail == null) {
      return;
    }
    Intent intent = new Intent(LotteryDetailActivity.getInstance(),
        DialogActions.class);
    intent.putExtra("INDEX", this.fragment.index);
    intent.putExtra("DETAIL", this.fragment.detail);
    this.fragment.startActivityForResult(intent, 5000);
  }
}
