package app.ui;

import android.view.View;

final class FilterClickListener implements View.OnClickListener {

    private AccountFragment owner;

    FilterClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A click applies filter 9 to the owning fragment.
        AccountFragment.applyFilter(this.owner, 9);
    }
}
