/*
 * Click listener that calls toggleHobby(3) on the held PasswordConfirmActivity; the Tab listeners
 * differ only in the fixed index they pass.
 */
package app.ui;

import android.view.View;

/**
 * Toggles hobby index 3, which is hobby_selector_04.
 */
final class TabTwoClickListener implements View.OnClickListener
{
    private PasswordConfirmActivity owner;

    TabTwoClickListener(PasswordConfirmActivity owner)
    {
        this.owner = owner;
    }

    public final void onClick(View v)
    {
        owner.toggleHobby(3);
    }
}
