/*
 * Failure callback for the QnA submit task that shows the submit-failure popup on the current QnA
 * detail activity instance.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class QnaFailureRunnable implements Runnable {

  private QnaSubmitClickListener owner;

  QnaFailureRunnable(final QnaSubmitClickListener u) {
    this.owner = u;
  }

  @Override
  public final void run() {
    ShowPopUp.show(QnaDetailActivity.getInstance(), this.owner.activity.getString(R.string.setting_qnadetails_failure_popup), 0);
  }
}
