/*
 * Click listener that calls toggleHobby(2) on the held PasswordConfirmActivity; 2 is the lowest
 * index that any Tab listener passes.
 */
package app.ui;

import android.view.View;

/**
 * Toggles hobby index 2, which is hobby_selector_03.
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
        owner.toggleHobby(2);
    }
}
