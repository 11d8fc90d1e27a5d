/*
 * Success callback for the QnA submit task. It shows a one-button dialog with the success message
 * on the current QnA detail instance, and that button, a QnaSuccessDismissListener, closes the
 * dialog and finishes the activity.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class QnaSuccessRunnable implements Runnable {

  final QnaSubmitClickListener owner;

  QnaSuccessRunnable(final QnaSubmitClickListener u) {
    this.owner = u;
  }

  @Override
  public final void run() {
    MultiDialog dialog = new MultiDialog(QnaDetailActivity.getInstance(), ButtonType.Button_ONE);
    dialog.setTitle(QnaDetailActivity.getInstance().getString(R.string.dialog_header));
    dialog.setMessage(this.owner.activity.getString(R.string.setting_qnadetails_success_popup));
    dialog.setOneButton(new QnaSuccessDismissListener(this, dialog));
    dialog.show();
  }
}
