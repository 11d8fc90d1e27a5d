/*
 * Click listener that shares the app through AccountManager.shareApp, taking the activity from
 * BackPressActivity.getInstance() at the moment of the click.
 */
package app.ui;

import android.view.View;

final class ActionClickListener3
        implements
        android.view.View.OnClickListener {

    @Override
    public final void onClick(View v) {
        AccountManager.shareApp(BackPressActivity.getInstance());
    }

    private BackPressActivity activity;

    ActionClickListener3(BackPressActivity backpressactivity) {
        activity = backpressactivity;
    }
}
