/*
 * Click listener that opens BackPressActivity's image selection dialog only once infoTask holds a
 * parsed result. Before that the click does nothing, but infoTask itself must already exist.
 */
package app.ui;

import android.view.View;

final class LoginClickListener2
        implements
        android.view.View.OnClickListener {

    @Override
    public final void onClick(View v) {
        if (activity.infoTask.parsedResult != null) {
            BackPressActivity.showImageSelectDialog(activity);
            return;
        } else {
            return;
        }
    }

    private BackPressActivity activity;

    LoginClickListener2(BackPressActivity backpressactivity) {
        activity = backpressactivity;
    }
}
