/*
 * First callback given to CommentPostTask: it sets the result to -1, which equals
 * Activity.RESULT_OK, then finishes the comment screen.
 */
package app.ui;

final class FinishWithResultRunnable implements Runnable {
    private SubmitCommentListener listener = null;

    FinishWithResultRunnable(SubmitCommentListener submitCommentListener) {
        this.listener = submitCommentListener;
    }

    public final void run() {
        this.listener.activity.setResult(-1);
        this.listener.activity.finish();
    }
}
