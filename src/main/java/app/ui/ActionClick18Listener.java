package app.ui;

import android.view.View;

/**
 * Forwards any click to PasswordConfirmActivity.handleAction with the fixed action code 18.
 */
final class ActionClick18Listener
    implements android.view.View.OnClickListener
{

    ActionClick18Listener(PasswordConfirmActivity passwordconfirmactivity)
    {
        super();
        owner = passwordconfirmactivity;
    }

    @Override
    public final void onClick(View view)
    {
    	PasswordConfirmActivity.handleAction(owner, 18);
    }
    private PasswordConfirmActivity owner;
}
