/*
 * Routes a click on the notice screen's header button to the owner's onBackPressed, so the button
 * behaves like the back key.
 */
package app.ui;

import android.view.View;

final class BackClickListener7 implements View.OnClickListener {
    private NoticeDetailsActivity owner;

    BackClickListener7(NoticeDetailsActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.onBackPressed();
    }
}
