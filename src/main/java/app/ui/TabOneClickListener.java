package app.ui;

import android.view.View;

/**
 * Tab listener that passes 2 to PasswordConfirmActivity.access$4300. The sibling tab listeners
 * pass 3 to 6.
 */
final class TabOneClickListener implements View.OnClickListener
{
    private PasswordConfirmActivity owner;

    TabOneClickListener(PasswordConfirmActivity owner)
    {
        this.owner = owner;
    }

    public final void onClick(View v)
    {
        PasswordConfirmActivity.access$4300(owner, 2);
    }
}
