/*
 * Click listener that calls toggleHobby(5) on the held PasswordConfirmActivity; the Tab listeners
 * differ only in the fixed index they pass.
 */
package app.ui;

import android.view.View;

/**
 * Toggles hobby index 5, which is hobby_selector_06.
 */
final class TabFourClickListener implements View.OnClickListener
{
    private PasswordConfirmActivity owner;

    TabFourClickListener(PasswordConfirmActivity owner)
    {
        this.owner = owner;
    }

    public final void onClick(View v)
    {
        owner.toggleHobby(5);
    }
}
