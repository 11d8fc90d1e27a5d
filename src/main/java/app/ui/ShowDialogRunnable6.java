/*
 * Runnable that shows a one-button dialog on GuideActivity with the message from its loadTask;
 * pressing OK dismisses the dialog and finishes the activity.
 */
package app.ui;

import android.os.Build;
import android.view.WindowManager;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ShowDialogRunnable6 implements Runnable {
	final GuideActivity activity;

	ShowDialogRunnable6(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			final MultiDialog dialog = new MultiDialog(activity, ButtonType.Button_ONE);
			dialog.setTitle(activity.getString(R.string.dialog_header));
			dialog.setMessage(activity.loadTask.message);
			dialog.setOneButton(activity.getString(R.string.dialog_button_ok),
					new DialogOkListener2(this, dialog));
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			final String model = Build.MODEL;

			activity.finish();
		}
	}
}
