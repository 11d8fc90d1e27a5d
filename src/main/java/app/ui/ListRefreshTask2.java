/*
 * Copies the ServiceActivity's refreshTask results into its adapter list and redraws it. A null or
 * empty result adds one null slot instead.
 */
package app.ui;

import java.util.ArrayList;

final class ListRefreshTask2 implements Runnable {

	ListRefreshTask2 (ServiceActivity context)
	{
		this.holder = context;
	}

	public final void run() {
		items = this.holder.refreshTask.results;

		if (items == null || items.isEmpty())
		{
			this.holder.adapter.items.add(null);
		}
		else
		{
			for (SnapshotInfo item : items)
			{
				this.holder.adapter.items.add(item);
			}
		}

		this.holder.adapter.notifyDataSetChanged();
	}

	private ArrayList<SnapshotInfo> items;

	private ServiceActivity holder;
}
