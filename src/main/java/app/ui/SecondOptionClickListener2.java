package app.ui;

import android.view.View;

/**
 * Toggles hobby 16 (0-based, in layout order) on the owning fragment.
 */
final class SecondOptionClickListener2 implements View.OnClickListener {

    private AccountFragment owner;


    SecondOptionClickListener2(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AccountFragment.toggleHobby(owner, 16);
    }
}
