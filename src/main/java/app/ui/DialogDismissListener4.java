/*
 * Dismisses the MultiDialog it was given when its button is clicked. The QnA submit listener uses
 * it as the single button of its validation dialog.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogDismissListener4 implements View.OnClickListener {

  private final MultiDialog dialog;

  private QnaSubmitClickListener owner;

  DialogDismissListener4(final QnaSubmitClickListener u, final MultiDialog d) {
    this.owner = u;
    this.dialog = d;
  }

  @Override
  public final void onClick(View v) {
    this.dialog.dismiss();
  }
}
