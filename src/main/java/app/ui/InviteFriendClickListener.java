/*
 * Click listener for the invite button that calls SettingStore.loadAppInfo and then
 * AccountManager.shareApp, both with the friends list's static instance rather than the owner
 * field.
 */
package app.ui;

import android.view.View;

final class InviteFriendClickListener implements View.OnClickListener {
    private FriendsListActivity owner;

    InviteFriendClickListener(FriendsListActivity friendsListActivity) {
        this.owner = friendsListActivity;
    }

    @Override
    public final void onClick(View v) {
        SettingStore.loadAppInfo(FriendsListActivity.getInstance());
        AccountManager.shareApp(FriendsListActivity.getInstance());
    }
}
