/*
 * Appends the missions loaded by the parent's loadTask to its adapter and redraws the list.
 */
package app.ui;

import java.util.ArrayList;

final class ListRefreshTask implements Runnable {

	private BackPressActivity parent;

	ListRefreshTask(BackPressActivity mainActivity) {
		this.parent = mainActivity;
	}

	@Override
	public void run() {
		ArrayList<MissionDetail> missions = parent.loadTask.results;
		if (missions.isEmpty()) {
			return;
		}
		for (MissionDetail mission : missions) {
			parent.adapter.items.add(mission);
		}
		parent.adapter.notifyDataSetChanged();
		// A batch of ten or more results sets dirty; fewer results leave it as it was.
		if (missions.size() > 9) {
			parent.dirty = true;
		}
	}

}
