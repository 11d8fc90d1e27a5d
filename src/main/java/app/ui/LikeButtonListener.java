package app.ui;

import android.view.View;

/**
 * Like button of a box row: sends BOXRCD for the box; a lost session shows ErrorDialogRunnable5.
 */
final class LikeButtonListener implements View.OnClickListener {
	final VerticalListAdapter owner;
	private final ResultPayload item;
	RequestTask likeTask;

	LikeButtonListener(VerticalListAdapter owner, ResultPayload item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(final View v) {
		likeTask = new RequestTask(owner.context, item.payloadH, null, new ErrorDialogRunnable5(this));
		likeTask.execute();
	}
}
