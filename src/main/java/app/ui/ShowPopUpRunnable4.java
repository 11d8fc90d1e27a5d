package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class ShowPopUpRunnable4 implements Runnable {
	private LoginActivity owner;
	
	ShowPopUpRunnable4(LoginActivity owner){
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Shows the load task's message, with the static LoginActivity instance as context.
		ShowPopUp.show(LoginActivity.getInstance(), this.owner.loadTask.message, 0);
	}
}
