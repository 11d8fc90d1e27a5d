/*
 * Like button handler. Unless the item is already liked, it sends a ServerRequestTask for the
 * screen's index with LikeSuccessRunnable2 and ShowMessageDialogTask as callbacks.
 */
package app.ui;

import android.view.View;

/**
 * 좋아요 버튼을 눌렀을때
 *
 */
final class LikeClickListener2 implements View.OnClickListener {
	final ItemBindRunnable2 holder;
	/**
	 * The latest request, replaced on each click.
	 */
	ServerRequestTask task = null;

	LikeClickListener2(final ItemBindRunnable2 runnable2) {
		holder = runnable2;
	}

	@Override
	public final void onClick(final View v) {
		if ("Y".equals(holder.item.status)) {
			return;
		}
		task = new ServerRequestTask(AppProvider.getInstance(),
				holder.holder.index, new LikeSuccessRunnable2(this),
				new ShowMessageDialogTask(this));
		task.execute();
	}
}
