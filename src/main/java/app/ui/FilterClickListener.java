package app.ui;

import android.view.View;

final class FilterClickListener implements View.OnClickListener {

    private AccountFragment owner;

    FilterClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Toggles hobby 9 (0-based, in layout order) on the owning fragment.
        AccountFragment.toggleHobby(this.owner, 9);
    }
}
