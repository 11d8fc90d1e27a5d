package app.ui;

import android.view.View;

/**
 * Tab listener that passes 3 to PasswordConfirmActivity.access$4300.
 */
final class TabTwoClickListener implements View.OnClickListener
{
    private PasswordConfirmActivity owner;

    TabTwoClickListener(PasswordConfirmActivity owner)
    {
        this.owner = owner;
    }

    public final void onClick(View v)
    {
        PasswordConfirmActivity.access$4300(owner, 3);
    }
}
