/*
 * Routes the header back button of NoticeListActivity to its onBackPressed, so it acts like the
 * system back key.
 */
package app.ui;

import android.view.View;

final class BackClickListener19 implements View.OnClickListener {
    private NoticeListActivity activity;

    BackClickListener19(NoticeListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
