/*
 * Click handler that, on every click, calls AccountManager.shareApp with the activity that
 * DianboxDetailActivity.getInstance returns rather than the stored field.
 */
package app.ui;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    private DianboxDetailActivity activity = null;

    ActionClickListener(DianboxDetailActivity dianboxDetailActivity) {
        this.activity = dianboxDetailActivity;
    }

    public final void onClick(View view) {
        AccountManager.shareApp(DianboxDetailActivity.getInstance());
    }
}
