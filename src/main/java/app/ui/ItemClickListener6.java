/*
 * Reads the tapped row's MenuItem from the list's adapter and passes its orderNo and orderTitle,
 * with the stored activity, to the static TaskListActivity.openTask.
 */
package app.ui;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Opens the tapped menu entry in TaskListActivity by its order number and title.
 */
final class ItemClickListener6
    implements android.widget.AdapterView.OnItemClickListener
{

    ItemClickListener6(TaskListActivity parentactivity)
    {
        super();
        owner = parentactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long l)
    {
        MenuItem item = (MenuItem)((Adapter)adapterview.getAdapter()).getItem(position);
        // A null item at that position is ignored, and no task opens.
        if(item == null)
            return;
        else
        {
        	TaskListActivity.openTask(owner, item.orderNo, item.orderTitle);
            return;
        }
    }
    private TaskListActivity owner;
}
