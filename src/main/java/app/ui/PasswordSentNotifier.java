/*
 * Runnable that shows a popup of Toast.LENGTH_LONG duration on the find-password screen. The popup
 * is the findpassword_message_send_newpassword string formatted with the password given at
 * construction, and owner.screen supplies that string.
 */
package app.ui;

import android.widget.Toast;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class PasswordSentNotifier implements Runnable {

	private FindPasswordClickListener owner;
	
	private final String newPassword;

	PasswordSentNotifier(final FindPasswordClickListener owner, final String newPassword) {
		this.owner = owner;
		this.newPassword = newPassword;
	}

	public final void run() {
		ShowPopUp.show(FindPasswordActivity.getInstance(), String.format(
				owner.screen.getString(
						R.string.findpassword_message_send_newpassword),
				newPassword), Toast.LENGTH_LONG);
	}
}
