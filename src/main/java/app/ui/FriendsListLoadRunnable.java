/*
 * Runnable that the friends list passes to LoginTask; running it builds the list via setupList.
 */
package app.ui;

final class FriendsListLoadRunnable implements Runnable {
    private FriendsListActivity owner;

    FriendsListLoadRunnable(FriendsListActivity friendsListActivity) {
        this.owner = friendsListActivity;
    }

    @Override
    public final void run() {
    	owner.setupList();
    }
}
