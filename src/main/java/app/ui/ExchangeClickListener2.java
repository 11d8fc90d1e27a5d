/*
 * Click handler that shows one of two two-button MultiDialogs, chosen by the data a fresh
 * PhotoHelper holds. Without shareInfo or its index, it shows a no-data message whose OK button
 * opens ServiceActivity. Otherwise it marks the owner as spinning and shows the item price.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ExchangeClickListener2 implements View.OnClickListener {

	private PhotoHelper task;
	final DialogActions owner;

	ExchangeClickListener2(DialogActions dialogactions) {
		this.owner = dialogactions;
	}

	@Override
	public void onClick(View v) {
		// While owner.spinning is true, the click returns at once, so repeated taps open no second
		// dialog.
		if (owner.spinning) {
			return;
		}
		// Each accepted click builds a new PhotoHelper and stores it in task, replacing the
		// previous one.
		task = new PhotoHelper(DialogActions.getInstance());
		if (task.shareInfo == null || task.shareInfo.index == null) {
			final MultiDialog dialog2 = new MultiDialog(DialogActions.getInstance(), ButtonType.Button_Two);
			dialog2.setTitle(owner.getString(R.string.dialog_header));
			dialog2.setMessage(owner.getString(R.string.delivery_nodata));
			dialog2.setOneButton(owner.getString(R.string.dialog_button_ok),
					new OpenActivityClickListener2(this, dialog2));
			dialog2.setTwoButton(owner.getString(R.string.dialog_button_cancle),
					new DialogDismissClickListener(this, dialog2));
			dialog2.show();
		} else {
			// spinning is set before the dialog shows, so the guard at the top drops further
			// clicks until it is set false again.
			DialogActions.setSpinning(owner, true);
			final MultiDialog multiDialog = new MultiDialog(
					DialogActions.getInstance(), ButtonType.Button_Two);
			multiDialog.setTitle(owner
					.getString(R.string.dialog_header));
			// The message is the price followed directly by the label, with no separator.
			multiDialog
					.setMessage(owner.item.price
							+ owner.getString(R.string.bubbleland_lottery_msg5));
			multiDialog.setOneButton(
					owner.getString(R.string.dialog_button_ok),
					new DialogDismissActionClickListener(this, multiDialog));
			multiDialog.setTwoButton(
					owner.getString(R.string.dialog_button_cancle),
					new DismissClickListener5(this, multiDialog));
			multiDialog.show();
		}
	}
}
