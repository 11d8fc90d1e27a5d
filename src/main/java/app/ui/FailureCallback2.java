/*
 * Shows a short popup with the inquiry-input failure string. The string comes from the parent
 * listener's activity, but the popup is shown on the BaseContext instance.
 */
package app.ui;

import android.widget.Toast;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class FailureCallback2 implements Runnable {
	private WriteSubmitClickListener parent;

	FailureCallback2(WriteSubmitClickListener writeSubmitClickListener) {
		this.parent = writeSubmitClickListener;
	}

	@Override
	public void run() {
		String errorMessage = parent.activity.getString(R.string.dianbox_message_error_intputfailure_inquiry);
		ShowPopUp.show(BaseContext.getInstance(), errorMessage, Toast.LENGTH_SHORT);
	}

}
