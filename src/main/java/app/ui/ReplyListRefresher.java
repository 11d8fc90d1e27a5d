/*
 * Appends a null entry to the fragment's adapter list and tells the adapter to redraw.
 */
package app.ui;

final class ReplyListRefresher implements Runnable {
    private CommentsListFragment owner;

    ReplyListRefresher(CommentsListFragment fragment) {
        owner = fragment;
    }

    public final void run() {
        owner.adapter.items.add(null);
        owner.adapter.notifyDataSetChanged();
    }
}
