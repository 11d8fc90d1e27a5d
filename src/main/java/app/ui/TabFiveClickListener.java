/*
 * Click listener that calls toggleHobby(6) on the held PasswordConfirmActivity; each Tab listener
 * passes one fixed index from 2 to 6.
 */
package app.ui;

import android.view.View;

/**
 * Toggles hobby index 6, which is hobby_selector_07.
 */
final class TabFiveClickListener implements View.OnClickListener
{
    private PasswordConfirmActivity owner;

    TabFiveClickListener(PasswordConfirmActivity owner)
    {
        this.owner = owner;
    }

    public final void onClick(View v)
    {
        owner.toggleHobby(6);
    }
}
