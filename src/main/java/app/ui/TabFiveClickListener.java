package app.ui;

import android.view.View;

/**
 * Tab listener that passes 6 to PasswordConfirmActivity.access$4300.
 */
final class TabFiveClickListener implements View.OnClickListener
{
    private PasswordConfirmActivity owner;

    TabFiveClickListener(PasswordConfirmActivity owner)
    {
        this.owner = owner;
    }

    public final void onClick(View v)
    {
        PasswordConfirmActivity.access$4300(owner, 6);
    }
}
