/*
 * Forwards a click to the stored BackPressActivity's onBackPressed, so the bound view acts just
 * like the system back key.
 */
package app.ui;

import android.view.View;

final class BackPressClickListener4
    implements android.view.View.OnClickListener
{

    private BackPressActivity activity;

    @Override
    public final void onClick(View view)
    {
        activity.onBackPressed();
    }

    BackPressClickListener4(BackPressActivity activity1)
    {
        activity = activity1;
    }
}
