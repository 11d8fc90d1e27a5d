package app.ui;

import android.view.View;

/**
 * Forwards any click to PasswordConfirmActivity.handleAction with the fixed action code 19.
 */
final class ActionClick19Listener
    implements android.view.View.OnClickListener
{

    ActionClick19Listener(PasswordConfirmActivity passwordconfirmactivity)
    {
        super();
        owner = passwordconfirmactivity;
    }

    @Override
    public final void onClick(View view)
    {
    	PasswordConfirmActivity.handleAction(owner, 19);
    }
    private PasswordConfirmActivity owner;
}
