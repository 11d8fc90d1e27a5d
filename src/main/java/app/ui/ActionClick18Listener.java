/*
 * Forwards every click, whichever view fired it, to PasswordConfirmActivity.toggleHobby with the
 * fixed index 18 written into onClick.
 */
package app.ui;

import android.view.View;

/**
 * Toggles hobby index 18, which is hobby_selector_19.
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
    	owner.toggleHobby(18);
    }
    private PasswordConfirmActivity owner;
}
