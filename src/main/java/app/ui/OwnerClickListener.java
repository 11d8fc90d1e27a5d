/*
 * Click handler that passes its AccountFragment to the static AccountFragment.goBack; it holds no
 * other state.
 */
package app.ui;

import android.view.View;

/**
 * Forwards clicks on its view to AccountFragment.goBack.
 */
final class OwnerClickListener implements View.OnClickListener {
    private AccountFragment owner;
    
    OwnerClickListener(final AccountFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        AccountFragment.goBack(this.owner);
    }
}
