/*
 * Click listener that sends every tap on its view to the owning activity's back-button handling.
 */
package app.ui;

import android.view.View;

final class BackClickListener3 implements View.OnClickListener {
    private BubblelandActivity owner;
    BackClickListener3(BubblelandActivity owner){
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        owner.onBackPressed();
    }
}
