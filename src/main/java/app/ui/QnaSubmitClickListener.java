/*
 * Validates a QnA title and body before submitting them. An empty title or body shows a one-button
 * dialog, and text longer than 100 characters shows a popup. Only input that passes both checks
 * starts a SubmitTask, which carries the category from setupCategorySpinner plus success and
 * failure runnables built on this listener.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class QnaSubmitClickListener implements View.OnClickListener {

  final QnaDetailActivity activity;

  QnaSubmitClickListener(final QnaDetailActivity u) {
    this.activity = u;
  }

  @Override
  public final void onClick(View v) {
    String titleInput = this.activity.titleEdit.getText().toString();
    String commentInput = this.activity.contentEdit.getText().toString();
    boolean ok = true;
    // The dialog is built on every click but shown only when a field is missing.
    MultiDialog dialog = new MultiDialog(QnaDetailActivity.getInstance(), ButtonType.Button_ONE);
    dialog.setTitle(this.activity.getString(R.string.dialog_header));
    dialog.setOneButton(new DialogDismissListener4(this, dialog));
    // The title is checked first, so when both fields are empty only the no-title message appears.
    if (titleInput.isEmpty()) {
      dialog.setMessage(this.activity.getString(R.string.qna_message_error_notitle));
      dialog.show();
      ok = false;
    } else if (commentInput.isEmpty()) {
      dialog.setMessage(this.activity.getString(R.string.qna_message_error_nocomment));
      dialog.show();
      ok = false;
    }
    if (!ok) return;
    try {
      // Each field is limited to 100 characters: 100 passes, 101 stops here.
      if (titleInput.length() > 100) {
        ShowPopUp.show(QnaDetailActivity.getInstance(), this.activity.getString(R.string.over_inputmessage), 0);
        return;
      }
    } catch (Exception e) {}
    try {
      if (commentInput.length() > 100) {
        ShowPopUp.show(QnaDetailActivity.getInstance(), this.activity.getString(R.string.over_inputmessage), 0);
        return;
      }
    } catch (Exception e) {}
    SubmitTask task = new SubmitTask(QnaDetailActivity.getInstance(),
        this.activity.setupCategorySpinner(), titleInput, commentInput,
        new QnaSuccessRunnable(this), new QnaFailureRunnable(this));
    task.execute();
  }
}
