/*
 * Scroll listener that loads the next join-list page once the last row is on screen.
 */
package app.ui;

import android.widget.AbsListView;

final class LoadMoreScrollListener2 implements AbsListView.OnScrollListener {
    private JoinListActivity activity = null;

    LoadMoreScrollListener2(JoinListActivity joinListActivity) {
        this.activity = joinListActivity;
    }

    public final void onScrollStateChanged(AbsListView absListView, int i) {
    }

    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
        // With first visible row i, visible count i2 and total i3, 0+10>=10 triggers the load.
        // loaded is cleared first so only one request runs at a time, and page moves forward by
        // 10.
        if (this.activity.loaded && i + i2 >= i3) {
            this.activity.loaded = false;
            this.activity.page += 10;
            this.activity.loadJoinList();
        }
    }
}
