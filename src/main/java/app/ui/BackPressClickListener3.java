/*
 * Click listener that makes any click on its view call onBackPressed on the held MyPageActivity,
 * so the view acts as a back control.
 */
package app.ui;

import android.view.View;

final class BackPressClickListener3 implements View.OnClickListener
{
    private MyPageActivity activity;

    BackPressClickListener3(MyPageActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        activity.onBackPressed();
    }
}
