/*
 * Click listener that forwards the click to the DianboxActivity's onBackPressed, so the button
 * behaves exactly like the system back key.
 */
package app.ui;

import android.view.View;

final class BackClickListener15
        implements
        android.view.View.OnClickListener {

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    private DianboxActivity activity;

    BackClickListener15(DianboxActivity activity) {
        this.activity = activity;
    }
}
