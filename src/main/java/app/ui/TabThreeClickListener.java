package app.ui;

import android.view.View;

/**
 * Tab listener that passes 4 to PasswordConfirmActivity.access$4300.
 */
final class TabThreeClickListener implements View.OnClickListener
{
    private PasswordConfirmActivity owner;

    TabThreeClickListener(PasswordConfirmActivity owner)
    {
        this.owner = owner;
    }

    public final void onClick(View v)
    {
        PasswordConfirmActivity.access$4300(owner, 4);
    }
}
