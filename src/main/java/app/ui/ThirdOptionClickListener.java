package app.ui;

import android.view.View;

/**
 * Toggles hobby 17 (0-based, in layout order) on the owning fragment.
 */
final class ThirdOptionClickListener implements View.OnClickListener {

    private AccountFragment owner;


    ThirdOptionClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AccountFragment.toggleHobby(owner, 17);
    }


}
