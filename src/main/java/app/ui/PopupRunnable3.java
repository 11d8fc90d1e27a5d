/*
 * When run, shows the error message of the owner's loadTask as a popup on ServiceActivity's
 * instance.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class PopupRunnable3 implements Runnable {

	private ItemClickListener7 owner;
	
	PopupRunnable3(ItemClickListener7 owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		RequestTask4 errorTask = this.owner.loadTask;
		ShowPopUp.show(ServiceActivity.getInstance(),
				owner.loadTask.errorMessage, 0);
		
	}
}
