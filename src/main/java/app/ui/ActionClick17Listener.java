package app.ui;

import android.view.View;

/**
 * Forwards any click to PasswordConfirmActivity.handleAction with the fixed action code 17.
 */
final class ActionClick17Listener
    implements android.view.View.OnClickListener
{

    ActionClick17Listener(PasswordConfirmActivity passwordconfirmactivity)
    {
        super();
        owner = passwordconfirmactivity;
    }

    @Override
    public final void onClick(View view)
    {
    	PasswordConfirmActivity.handleAction(owner, 17);
    }
    private PasswordConfirmActivity owner;
}
