package app.ui;

import android.view.View;

/**
 * Toggles hobby 15 (0-based, in layout order) on the owning fragment.
 */
final class OptionClickListener implements View.OnClickListener {

    private AccountFragment owner;


    OptionClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AccountFragment.toggleHobby(owner, 15);
    }
}
