package app.ui;

import android.view.View;

final class RequestClickListener implements View.OnClickListener {
	CommentItemBinder owner;

	RequestClickListener(CommentItemBinder owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Entries already marked "Y" (already liked) send no further request.
		if ("Y".equals(owner.comment.extraOne)) {
			return;
		}
		new JsonSimpleRequestTask(PhotoCommentActivity.getInstance(),
				owner.comment.id, new PurchaseDoneRunnable(this)).execute();
	}
}
