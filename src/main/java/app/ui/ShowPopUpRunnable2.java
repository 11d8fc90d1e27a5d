/*
 * Runnable that shows the query task's message in a popup over the QueryClickListener's fragment
 * activity, passing 0 as the last argument.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

public final class ShowPopUpRunnable2 implements Runnable {

	private QueryClickListener owner;

	ShowPopUpRunnable2(QueryClickListener controller){
		this.owner = controller;
	}

	@Override
	public final void run() {
		ShowPopUp.show(owner.fragment.getActivity(),owner.task.message,0);

	}
}
