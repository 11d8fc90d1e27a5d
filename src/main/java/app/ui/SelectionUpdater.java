package app.ui;

/**
 * Runs after the request for the clicked item succeeds.
 */
final class SelectionUpdater implements Runnable
{
	final ItemClickListener7 itemClickHandler;
	
	SelectionUpdater(ItemClickListener7 itemClickHandler)
	{
		this.itemClickHandler = itemClickHandler;
	}
	
	public final void run() 
	{
		// Mark the clicked item active and load it; every other item is reset
		for (int i = 0; i < itemClickHandler.activity.adapter.items.items.size(); i++)
		{
			SnapshotInfo item = (SnapshotInfo) (itemClickHandler.activity.adapter.items.items.isEmpty()
					? null : itemClickHandler.activity.adapter.items.items.get(i));
			// Items are matched by index, and every item that matches starts its own FetchTask.
			if (item.index.equals(itemClickHandler.selectedItem.index))
			{
				item.status = "A";
				
				String userId = item.index;
				
				itemClickHandler.fetchTask = new FetchTask(ServiceActivity.getInstance(), 
						userId, new DeviceSyncRunnable(this), new NoOpRunnable6(this));
				itemClickHandler.fetchTask.execute();
			}
			else
			{
				item.status = "N";
			}
		}
		
		// Redraws once, after all statuses have changed.
		itemClickHandler.activity.adapter.notifyDataSetChanged();
	}
}
