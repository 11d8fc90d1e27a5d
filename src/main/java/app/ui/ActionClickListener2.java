package app.ui;

import android.view.View;

/**
 * Toggles hobby 8 (0-based, in layout order) on the owning fragment.
 */
final class ActionClickListener2 implements View.OnClickListener
{
    private AccountFragment target;

    ActionClickListener2(AccountFragment target)
    {
        this.target = target;
    }

    public final void onClick(View view)
    {
        AccountFragment.toggleHobby(target, 8);
    }
}
