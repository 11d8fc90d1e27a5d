/*
 * Register button handler for the comment screen. It reads the comment text and rejects more than
 * 100 characters with a popup; otherwise it posts the text with CommentPostTask under the mission
 * id.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class SubmitCommentListener implements View.OnClickListener {
    CommentWriteActivity activity = null;

    SubmitCommentListener(CommentWriteActivity commentWriteActivity) {
        this.activity = commentWriteActivity;
    }

    public final void onClick(View view) {
        String editable = this.activity.comment.getText().toString();
        try {
            // 101 characters shows the over-input popup and stops; exactly 100 is posted. Empty
            // text is not checked and is posted as is.
            if (editable.length() > 100) {
                ShowPopUp.show(CommentWriteActivity.getInstance(), this.activity.getString(R.string.over_inputmessage), 0);
                return;
            }
        } catch (Exception e) {
        }
        // FinishWithResultRunnable and ShowInputErrorRunnable are the task's two outcome
        // callbacks.
        CommentPostTask commentPostTask = new CommentPostTask(CommentWriteActivity.getInstance(), this.activity.mission.id, editable, new FinishWithResultRunnable(this), new ShowInputErrorRunnable(this));
        commentPostTask.execute();
    }
}
