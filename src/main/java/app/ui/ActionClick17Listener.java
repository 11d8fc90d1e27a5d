/*
 * Forwards every click, whichever view fired it, to PasswordConfirmActivity.toggleHobby with the
 * fixed index 17 written into onClick.
 */
package app.ui;

import android.view.View;

/**
 * Toggles hobby index 17, which is hobby_selector_18.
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
    	owner.toggleHobby(17);
    }
    private PasswordConfirmActivity owner;
}
