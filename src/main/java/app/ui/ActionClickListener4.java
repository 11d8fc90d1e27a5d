/*
 * Click handler that calls CommentsReadFragment.openInquiryInput with the fragment it was built
 * with.
 */
package app.ui;

import android.view.View;

final class ActionClickListener4 implements View.OnClickListener {
	private CommentsReadFragment owner = null;

	ActionClickListener4(final CommentsReadFragment newOwner) {
		owner = newOwner;
	}

	@Override
	public final void onClick(final View v) {
		CommentsReadFragment.openInquiryInput(owner);
	}
}
