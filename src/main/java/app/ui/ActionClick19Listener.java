/*
 * Forwards every click, whichever view fired it, to PasswordConfirmActivity.toggleHobby with the
 * fixed index 19 written into onClick.
 */
package app.ui;

import android.view.View;

/**
 * Toggles hobby index 19, which is hobby_selector_20.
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
    	owner.toggleHobby(19);
    }
    private PasswordConfirmActivity owner;
}
