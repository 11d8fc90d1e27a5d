/*
 * Click listener that hands any click to the typing mission activity's back handling.
 */
package app.ui;

import android.view.View;

final class BackButtonListener2 implements View.OnClickListener
{
    private TypingMissionActivity owner;

    BackButtonListener2(TypingMissionActivity owner)
    {
        this.owner = owner;
    }

    public final void onClick(View arg0)
    {
        owner.onBackPressed();
    }
}
