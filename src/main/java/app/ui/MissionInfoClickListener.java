/*
 * Opens CommentWriteActivity with this activity's snapshot and loaded user info as extras and
 * waits for its result under request code 5000.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

final class MissionInfoClickListener implements View.OnClickListener {
    private PhotoCommentActivity activity;

    MissionInfoClickListener(PhotoCommentActivity activity2) {
        activity = activity2;
    }

    public final void onClick(View v) {
        // The intent's context comes from the static getInstance, not from the stored activity.
        Intent intent = new Intent(PhotoCommentActivity.getInstance(), CommentWriteActivity.class);
        intent.putExtra("MISSION_INFO", activity.snapshot);
        intent.putExtra("USER_INFO", activity.loadTask.result);
        activity.startActivityForResult(intent, 5000);
    }
}
