/*
 * Button handler for the submit-success dialog. It dismisses the dialog, then finishes the QnA
 * detail activity behind the submit listener.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class QnaSuccessDismissListener implements View.OnClickListener {

  private final MultiDialog dialog;

  private QnaSuccessRunnable owner;

  QnaSuccessDismissListener(final QnaSuccessRunnable u, final MultiDialog d) {
    this.owner = u;
    this.dialog = d;
  }

  @Override
  public final void onClick(View v) {
    this.dialog.dismiss();
    this.owner.owner.activity.finish();
  }
}
