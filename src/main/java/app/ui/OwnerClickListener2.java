/*
 * Click listener that calls toggleHobby(8) on the PasswordConfirmActivity it was built with.
 */
package app.ui;

import android.view.View;

final class OwnerClickListener2
        implements
        android.view.View.OnClickListener {

    @Override
    public final void onClick(View v) {
        owner.toggleHobby(8);
    }

    private PasswordConfirmActivity owner;

    OwnerClickListener2(PasswordConfirmActivity activity) {
        owner = activity;
    }
}
