/*
 * Click handler for the comment screen's header button; each click forwards to the activity's
 * onBackPressed, so it acts like the back key.
 */
package app.ui;

import android.view.View;

final class BackClickListener10 implements View.OnClickListener {
    private CommentWriteActivity activity = null;

    BackClickListener10(CommentWriteActivity commentWriteActivity) {
        this.activity = commentWriteActivity;
    }

    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
