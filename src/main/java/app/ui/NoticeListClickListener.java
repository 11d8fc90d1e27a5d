/*
 * Click handler for the notice list button; it calls the held NoticeDetailActivity's
 * onBackPressed, like the header back handler.
 */
package app.ui;

import android.view.View;

final class NoticeListClickListener implements View.OnClickListener {

    private NoticeDetailActivity activity = null;
    NoticeListClickListener(NoticeDetailActivity instance) { activity = instance; }

    @Override
    public final void onClick(View paramView) {
        // 后退
        activity.onBackPressed();
    }
}
