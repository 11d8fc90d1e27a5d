package app.ui;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowMessageDialogRunnable implements Runnable
{
	private BidOkListener parent;

	ShowMessageDialogRunnable(BidOkListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		// Single-button dialog shown on BubblelandAuctionActivity's instance, with strings taken
		// from parent.state.host.
		final MultiDialog dialog = new MultiDialog(BubblelandAuctionActivity.getInstance(), ButtonType.Button_ONE);

		dialog.setTitle(this.parent.state.host.getString(R.string.dialog_header));
		// Shows the message held in parent.state.bidRequest; the OK button is handled by
		// DialogConfirmListener5.
		dialog.setMessage(this.parent.state.bidRequest.errorMessage);
		dialog.setOneButton(this.parent.state.host.getString(R.string.dialog_button_ok), new DialogConfirmListener5(this, dialog));
		dialog.show();
	}
}
