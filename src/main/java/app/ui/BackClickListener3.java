package app.ui;

import android.view.View;

/**
 * Back button that delegates to the owner's onBackPressed.
 */
final class BackClickListener3 implements View.OnClickListener {
    private ContextProvider owner;
    BackClickListener3(ContextProvider owner){
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        owner.onBackPressed();
    }
}
