/*
 * Click listener that calls toggleHobby(4) on the held PasswordConfirmActivity; the Tab listeners
 * differ only in the fixed index they pass.
 */
package app.ui;

import android.view.View;

/**
 * Toggles hobby index 4, which is hobby_selector_05.
 */
final class TabThreeClickListener implements View.OnClickListener
{
    private PasswordConfirmActivity owner;

    TabThreeClickListener(PasswordConfirmActivity owner)
    {
        this.owner = owner;
    }

    public final void onClick(View v)
    {
        owner.toggleHobby(4);
    }
}
