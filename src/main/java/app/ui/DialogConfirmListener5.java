package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

// Click listener for dialog confirm button
final class DialogConfirmListener5 implements View.OnClickListener {
	private OrderActivity orderActivity;
	private final MultiDialog dialog;

	DialogConfirmListener5(OrderActivity activity, MultiDialog dialog) {
		this.orderActivity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Closes the dialog first so it is gone before the logout task starts.
		dialog.dismiss();
		LogoutTask logoutTask = new LogoutTask(AppContextHolder2.getInstance(), null, null);
		logoutTask.execute(new Void[0]);
	}
}
