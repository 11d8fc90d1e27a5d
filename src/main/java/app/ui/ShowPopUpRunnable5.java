/*
 * Shows the load task's message in a ShowPopUp, using the static DianboxActivity instance as
 * context.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class ShowPopUpRunnable5 implements Runnable {
	private DianboxActivity owner;
	
	ShowPopUpRunnable5(DianboxActivity owner){
		this.owner = owner;
	}

	@Override
	public final void run() {
		ShowPopUp.show(DianboxActivity.getInstance(), this.owner.loadTask.message, 0);
	}
}
