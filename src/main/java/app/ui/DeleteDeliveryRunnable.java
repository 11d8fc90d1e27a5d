/*
 * Callback of the delete request: it drops the item from the adapter's list, deletes the matching
 * delivery_Table row when DeliveryAdapter.PayHolder.existsDelivery finds one, then redraws the
 * list.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;

final class DeleteDeliveryRunnable implements Runnable {

	DeleteDeliveryRunnable (ConfirmDeleteListener listener, SnapshotInfo item)
	{
		this.listener = listener;

		this.item = item;
	}

	public final void run() {
		NullSlotList lst = this.listener.listener.adapter.items;
		SnapshotInfo item = this.item;

		if (!lst.items.isEmpty())
			lst.items.remove(item);

		ServiceActivity context = this.listener.listener.adapter.holder;

		String delivery_index = this.item.index;

		// データベースに通知データが存在するか
		if (DeliveryAdapter.PayHolder.existsDelivery(context, delivery_index)) {
			DeliveryDbHelper dbHelper = new DeliveryDbHelper(context);
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			//削除処理
			db.delete("delivery_Table", (String.valueOf("delivery_index") + "=?"),
					new String[]{delivery_index});
			// The helper is opened only when a row exists, and it is closed again right after the
			// single delete.
			db.close();
			dbHelper.close();
		}

		// Redraws even when no database row existed, since the in-memory list may have changed.
		this.listener.listener.adapter.notifyDataSetChanged();
	}

	private ConfirmDeleteListener listener;
	private final SnapshotInfo item;
}
