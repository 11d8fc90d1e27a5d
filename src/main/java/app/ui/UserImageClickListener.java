package app.ui;

import android.view.View;

/**
 * A tap on the photo lets the user pick another one.
 */
final class UserImageClickListener implements View.OnClickListener {
    private ComposeActivity activity;

    UserImageClickListener(ComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ComposeActivity.showImageSelectDialog(activity);
    }
}
