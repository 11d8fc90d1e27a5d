/*
 * Routes the header back button to onBackPressed, so it returns RESULT_OK after a change, just
 * like the system back key.
 */
package app.ui;

import android.view.View;

final class MemberReviseBackListener
    implements android.view.View.OnClickListener
{

    private MemberReviseActivity activity;

    @Override
    public final void onClick(View view)
    {
        activity.onBackPressed();
    }

    MemberReviseBackListener(MemberReviseActivity activity1)
    {
        activity = activity1;
    }
}
