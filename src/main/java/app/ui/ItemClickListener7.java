/*
 * Handles a tap on a list item by reading its SnapshotInfo, ignoring null, and starting a
 * RequestTask4 for that item's index. The selection and tasks stay in fields so the callbacks,
 * which receive this listener, can read them.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener7 implements AdapterView.OnItemClickListener 
{
	ServiceActivity activity;
	SnapshotInfo selectedItem;
	FetchTask fetchTask;
	RequestTask4 loadTask;

    ItemClickListener7(ServiceActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		selectedItem = (SnapshotInfo) parent.getAdapter().getItem(position);
		if (selectedItem == null) 
		{
			return;
		}
		
		loadTask = new RequestTask4(ServiceActivity.getInstance(), selectedItem.index, new SelectionUpdater(this), new PopupRunnable3(this));
		loadTask.execute();
	}
}
