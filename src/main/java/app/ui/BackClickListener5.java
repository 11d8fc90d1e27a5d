/*
 * Click listener that sends a tap on the friends list header button to the activity's normal back
 * handling.
 */
package app.ui;

import android.view.View;

final class BackClickListener5 implements View.OnClickListener {
    private FriendsListActivity owner;

    BackClickListener5(FriendsListActivity friendsListActivity) {
        this.owner = friendsListActivity;
    }

    @Override
    public final void onClick(View v) {
        // The back press goes through the activity, so its usual finish behaviour applies.
        owner.onBackPressed();
    }
}
