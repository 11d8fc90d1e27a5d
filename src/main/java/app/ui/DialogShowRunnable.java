/*
 * Runnable that builds and shows a one-button MultiDialog headed dialog_header and carrying the
 * AppProvider's requestTask.errorMessage. Its OK button gets a DialogOkListener4, which dismisses
 * the dialog and starts a LoginTask.
 */
package app.ui;

import android.content.Context;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

// Runnable for showing dialogs
final class DialogShowRunnable implements Runnable {
	private AppProvider fragment;

	DialogShowRunnable(AppProvider fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Context context = AppProvider.getInstance();
		MultiDialog dialog = new MultiDialog(context, ButtonType.Button_ONE);

		dialog.setTitle(fragment.getString(R.string.dialog_header));
		dialog.setMessage(fragment.requestTask.errorMessage);
		dialog.setOneButton(fragment.getString(R.string.dialog_button_ok), new DialogOkListener4(this, dialog));

		// Showing a dialog touches views, so this runnable has to run on the main thread.
		dialog.show();
	}
}
