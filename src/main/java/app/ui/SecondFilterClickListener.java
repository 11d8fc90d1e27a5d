package app.ui;

import android.view.View;

final class SecondFilterClickListener implements View.OnClickListener {

    private AccountFragment owner;

    SecondFilterClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A click applies filter 10 to the owning fragment.
        AccountFragment.applyFilter(this.owner, 10);
    }
}
