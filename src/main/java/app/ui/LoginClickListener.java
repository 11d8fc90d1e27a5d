package app.ui;

import android.view.View;
import android.widget.Toast;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

/**
 * Handles the login button: empty fields and fields over 100 characters show a short popup and
 * stop. Otherwise LoginTask2 starts with the id and password and with NotifyRunnable and
 * ErrorDialogRunnable as callbacks. The task is stored on the activity so that ErrorDialogRunnable
 * can read its message.
 */
final class LoginClickListener implements View.OnClickListener {

	/**
	 * Package-visible because ErrorDialogRunnable reaches the activity and its loginTask through
	 * this field.
	 */
	LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (!LoginActivity.isInputFilled(activity)) {
			ShowPopUp.show(
					LoginActivity.getInstance(),
					activity.getResources().getString(
							R.string.login_input_check_message1),
					Toast.LENGTH_SHORT);
			return;
		}

		try {
			// A length of 100 passes; 101 in either field shows the over-input popup and no task
			// is started.
			if (activity.idInput.getText().toString().length() > 100
					|| activity.passwordInput.getText().toString().length() > 100) {
				ShowPopUp.show(LoginActivity.getInstance(),
						activity.getString(R.string.over_inputmessage),
						Toast.LENGTH_SHORT);
				return;
			}
		} catch (Exception e) {
			// Do Nothing
		}
		activity.loginTask = new LoginTask2(LoginActivity.getInstance(), activity.idInput
				.getText().toString(), activity.passwordInput.getText()
				.toString(), new NotifyRunnable(this),
				new ErrorDialogRunnable(this));
		activity.loginTask.execute();
	}
}
