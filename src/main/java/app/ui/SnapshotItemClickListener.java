/*
 * Opens PhotoCommentActivity for a tapped row. It passes the row's MissionDetail as SNAPSHOT_ITEM
 * and owner.infoTask.parsedResult as MISSION_INFO, then starts the activity for a result with code
 * 5000.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

final class SnapshotItemClickListener implements AdapterView.OnItemClickListener
{
	private BackPressActivity owner;
	SnapshotItemClickListener( BackPressActivity owner ) { this.owner = owner; }
	public final void onItemClick(AdapterView<?> listView, View v, int position, long id) {
		MissionDetail item = (MissionDetail)((Adapter)listView.getAdapter()).getItem(position);
		// Rows whose adapter item is null are ignored.
		if (item == null)
			return;
		// The intent is built with BackPressActivity's static instance as context, while the owner
		// is the one that starts it.
		Intent i = new Intent(BackPressActivity.getInstance(), PhotoCommentActivity.class);
		i.putExtra("SNAPSHOT_ITEM", item);
		i.putExtra("MISSION_INFO", owner.infoTask.parsedResult);
		owner.startActivityForResult(i, 5000);
	}
}
