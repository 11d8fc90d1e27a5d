/*
 * Forwards a header click to the held NoticeDetailActivity's onBackPressed, so it acts like the
 * system back key.
 */
package app.ui;

import android.view.View;

final class HeaderBackListener implements View.OnClickListener {

    private NoticeDetailActivity activity;
    HeaderBackListener(NoticeDetailActivity instance) { activity = instance; }

    // 后退
    @Override
    public final void onClick(View paramView) {
        activity.onBackPressed();
    }
}
