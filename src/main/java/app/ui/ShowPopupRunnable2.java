/*
 * Callback of the delete request that shows the task's resultMessage in a popup over the activity,
 * then redraws the list.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class ShowPopupRunnable2 implements Runnable {

	ShowPopupRunnable2(ConfirmDeleteListener listener)
	{
		this.listener = listener;
	}

	public final void run() {
		ShowPopUp.show(
				this.listener.listener.adapter.holder,
				this.listener.task.resultMessage,
				0
		);

		this.listener.listener.adapter.notifyDataSetChanged();
	}

	private ConfirmDeleteListener listener;
}
