/*
 * Click handler that closes the compose screen it holds by calling finish directly rather than
 * going through back-press handling.
 */
package app.ui;

import android.view.View;

final class FinishClickListener3 implements View.OnClickListener {

    private ComposeActivity activity;

    FinishClickListener3(ComposeActivity instance) {
        activity = instance;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
