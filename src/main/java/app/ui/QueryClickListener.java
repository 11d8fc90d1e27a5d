package app.ui;

import android.view.View;

final class QueryClickListener implements View.OnClickListener {

	MenuFragment fragment;
	
	JsonRequestTask3 task;
	
	SimpleJsonRequestTask loadTask;

	QueryClickListener(MenuFragment activity) {
		this.fragment = activity;
	}
	
	@Override
	public final void onClick(View view) {
		
		// A load starts only when access$4600 returns true. access$4500 runs before the task is
		// built.
		if (MenuFragment.access$4600(this.fragment)) {
			MenuFragment.access$4500(this.fragment);
			
			loadTask = new SimpleJsonRequestTask(fragment.getActivity(), this.fragment.accountData.accountValue, new ResultCallback(
					this), new ErrorCallback(this));
			loadTask.execute(new Void[0]);
		}
		
	}

	/**
	 * With no pending values, access$3900 runs instead of a request. Otherwise the values are sent
	 * as their toString() text.
	 */
	static void access$4100(QueryClickListener listener) {
		if (listener.fragment.accountData.pendingValues.isEmpty()) {
			MenuFragment.access$3900(listener.fragment);
			return;
		}
		
		listener.task = new JsonRequestTask3(listener.fragment.getActivity(),
				listener.fragment.accountData.pendingValues.toString(), new QueryResultCallback(listener),
				new QueryErrorCallback(listener));
		listener.task.execute(new Void[0]);
	}
}
