/*
 * Failure callback that shows the load task's message in a popup on the current ValueData
 * instance.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class ShowPopupRunnable implements Runnable {
	private ValueData owner;

	ShowPopupRunnable(ValueData owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ShowPopUp.show(ValueData.getInstance(), owner.loadTask.message, 0);
	}
}
