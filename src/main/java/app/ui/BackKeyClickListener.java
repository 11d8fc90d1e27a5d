/*
 * Click handler that forwards every click to the QnA detail activity's onBackPressed, so the view
 * behaves like the Back key.
 */
package app.ui;

import android.view.View;

final class BackKeyClickListener implements View.OnClickListener {

  private QnaDetailActivity activity;

  BackKeyClickListener(final QnaDetailActivity u) {
    this.activity = u;
  }

  @Override
  public final void onClick(View v) {
    this.activity.onBackPressed();
  }
}
