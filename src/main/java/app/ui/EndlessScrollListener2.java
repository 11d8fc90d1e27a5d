package app.ui;

import android.widget.AbsListView;

/**
 * Loads the next page of questions when the list is scrolled to its end.
 */
final class EndlessScrollListener2 implements AbsListView.OnScrollListener {
	private final CommentsReadFragment owner;

	EndlessScrollListener2(CommentsReadFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		if (owner.hasMore && firstVisible + visibleCount >= totalCount) {
			owner.hasMore = false;
			owner.page += 10;
			owner.loadComments();
		}
	}
}
