/*
 * Confirm button of the delete dialog: it closes the dialog, then starts an ApiResponseTask for
 * the item's index with DeleteDeliveryRunnable and ShowPopupRunnable2 as its two callbacks.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ConfirmDeleteListener implements View.OnClickListener {

	ConfirmDeleteListener (DeleteClickListener2 listener, MultiDialog dialog, SnapshotInfo item)
	{
		this.listener = listener;
		this.dialog = dialog;
		this.item = item;
	}

	public final void onClick(View v) {
		this.dialog.dismiss();
		this.task = new ApiResponseTask(this.listener.adapter.holder, item.index, new DeleteDeliveryRunnable(this, this.item), new ShowPopupRunnable2(this));
		task.execute();
	}

	DeleteClickListener2 listener;
	private final SnapshotInfo item;
	private final MultiDialog dialog;
	/**
	 * Kept so ShowPopupRunnable2 can read its resultMessage.
	 */
	ApiResponseTask task;
}
