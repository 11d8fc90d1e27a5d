/*
 * Runnable that shows a popup on the current BubblelandSwapDetailActivity with the detail error
 * message of the listener's owner.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class PopupRunnable4 implements Runnable {
	private DialogConfirmListener4 listener = null;

	PopupRunnable4(DialogConfirmListener4 listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		ShowPopUp.show(BubblelandSwapDetailActivity.getInstance(),
				listener.owner.detail.errorMessage, 0);
	}
}
