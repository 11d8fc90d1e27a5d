package app.ui;

import android.view.View;

final class SecondFilterClickListener implements View.OnClickListener {

    private AccountFragment owner;

    SecondFilterClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Toggles hobby 10 (0-based, in layout order) on the owning fragment.
        AccountFragment.toggleHobby(this.owner, 10);
    }
}
