package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class ShowPopUpRunnable4 implements Runnable {
	private ActionListActivity owner;
	
	ShowPopUpRunnable4(ActionListActivity owner){
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Shows the load task's message, with the static ActionListActivity instance as context.
		ShowPopUp.show(ActionListActivity.getInstance(), this.owner.loadTask.errorText, 0);
	}
}
