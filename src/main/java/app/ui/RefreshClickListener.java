/*
 * Starts a revise request on PasswordConfirmActivity, but only while its ready flag is set.
 */
package app.ui;

import android.view.View;

final class RefreshClickListener implements android.view.View.OnClickListener {
    private PasswordConfirmActivity panel;

    RefreshClickListener(PasswordConfirmActivity panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        if(panel.ready)
        {
            // The flag is cleared before the request, so further taps do nothing while it stays
            // false.
            panel.ready = false;
            panel.requestRevise();
        }
    }
}
