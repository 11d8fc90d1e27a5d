/*
 * Click listener that calls toggleHobby(9) on the PasswordConfirmActivity it was built with.
 */
package app.ui;

import android.view.View;

final class OwnerClickListener22
        implements
        android.view.View.OnClickListener {

    @Override
    public final void onClick(View v) {
        owner.toggleHobby(9);
    }

    private PasswordConfirmActivity owner;

    OwnerClickListener22(PasswordConfirmActivity activity) {
        owner = activity;
    }
}
