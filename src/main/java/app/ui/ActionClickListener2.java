package app.ui;

import android.view.View;

/**
 * Forwards every click to AccountFragment.performAction with action code 8.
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
        AccountFragment.performAction(target, 8);
    }
}
