package app.ui;

import android.view.View;

/**
 * Tab listener that passes 5 to PasswordConfirmActivity.access$4300.
 */
final class TabFourClickListener implements View.OnClickListener
{
    private PasswordConfirmActivity owner;

    TabFourClickListener(PasswordConfirmActivity owner)
    {
        this.owner = owner;
    }

    public final void onClick(View v)
    {
        PasswordConfirmActivity.access$4300(owner, 5);
    }
}
