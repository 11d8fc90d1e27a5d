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
		
		// The id check starts only when the input is valid; it is saved before the task is
		// built.
		if (MenuFragment.validateInput(this.fragment)) {
			MenuFragment.saveAccountData(this.fragment);
			
			loadTask = new SimpleJsonRequestTask(fragment.getActivity(), this.fragment.accountData.emailAddress, new ResultCallback(
					this), new ErrorCallback(this));
			loadTask.execute(new Void[0]);
		}
		
	}

	/**
	 * With no recommender, the next step shows at once. Otherwise the recommender is checked
	 * first.
	 */
	static void access$4100(QueryClickListener listener) {
		if (listener.fragment.accountData.recommender.isEmpty()) {
			MenuFragment.showAdditional(listener.fragment);
			return;
		}
		
		listener.task = new JsonRequestTask3(listener.fragment.getActivity(),
				listener.fragment.accountData.recommender, new RefreshRunnable(listener),
				new ShowPopUpRunnable2(listener));
		listener.task.execute(new Void[0]);
	}
}
