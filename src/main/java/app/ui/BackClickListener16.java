/*
 * Routes a header-button click to the task list activity's back handling, so it behaves like the
 * system back key.
 */
package app.ui;

import android.view.View;

final class BackClickListener16 implements android.view.View.OnClickListener {
    private TaskListActivity activity;

    BackClickListener16(TaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
