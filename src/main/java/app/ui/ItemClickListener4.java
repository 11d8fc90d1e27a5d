/*
 * Item click handler that calls owner.loadComments only when the fragment's hasBought flag is set
 * and the first row is tapped.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener4 implements AdapterView.OnItemClickListener {

	private CommentsListFragment owner;

	ItemClickListener4(CommentsListFragment commentslistfragment) {
		this.owner = commentslistfragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (owner.hasBought) {
			if (position == 0) {
				owner.loadComments();
			}
		}
	}

}
