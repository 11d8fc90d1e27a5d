/*
 * Handles a tap on a row's delete area by opening a two-button MultiDialog that asks for
 * confirmation. Button one passes the dialog and row item to ConfirmDeleteListener, and button two
 * only dismisses the dialog.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DeleteClickListener2 implements View.OnClickListener {

	DeleteClickListener2 (DeliveryListAdapter adapter, SnapshotInfo item)
	{
		this.adapter = adapter;

		this.item = item;
	}

	public final void onClick(View v) {
		MultiDialog dialog = new MultiDialog(adapter.holder, ButtonType.Button_Two);
		dialog.setTitle(adapter.holder.getString(R.string.dialog_header));
		dialog.setMessage(adapter.holder.getString(R.string.delivery_message_delete));
		dialog.setOneButton(new ConfirmDeleteListener(this, dialog, this.item));
		dialog.setTwoButton(new DismissClickListener11(this, dialog));
		dialog.show();
	}

	/**
	 * Package-visible so ConfirmDeleteListener and its callbacks can reach the activity and the
	 * list through it.
	 */
	final DeliveryListAdapter adapter;
	private final SnapshotInfo item;
}
