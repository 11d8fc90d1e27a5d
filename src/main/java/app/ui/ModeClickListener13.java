/*
 * Binds one selector view to PasswordConfirmActivity's hobby toggle. The index is fixed in
 * onClick, so every click flips the same entry on the shared panel.
 */
package app.ui;

import android.view.View;

/**
 * Toggles hobby index 13, which is hobby_selector_14.
 */
final class ModeClickListener13 implements android.view.View.OnClickListener {
    private PasswordConfirmActivity panel;

    ModeClickListener13(PasswordConfirmActivity panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.toggleHobby(13);
    }
}
