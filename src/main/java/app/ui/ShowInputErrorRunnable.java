/*
 * Second callback given to CommentPostTask. It shows the input-failure popup on the current
 * CommentWriteActivity instance, using a message read from the listener's activity.
 */
package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class ShowInputErrorRunnable implements Runnable {
    private SubmitCommentListener listener = null;

    ShowInputErrorRunnable(SubmitCommentListener submitCommentListener) {
        this.listener = submitCommentListener;
    }

    public final void run() {
        ShowPopUp.show(CommentWriteActivity.getInstance(), this.listener.activity.getString(R.string.mission_message_error_intputfailure), 0);
    }
}
