package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

/**
 * The id check of sign-up failed (for example the id is taken): shows the task's message.
 */
final class ErrorCallback implements Runnable {
	private QueryClickListener owner;

	ErrorCallback(QueryClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ShowPopUp.show(owner.fragment.getActivity(), owner.loadTask.message, 0);
	}
}
