/*
 * Checks the email typed on the password recovery screen and, if it is well formed, starts an
 * EmailSendTask for it; otherwise it shows a popup with the email check message.
 */
package app.ui;

import android.util.Patterns;
import android.view.View;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class FindPasswordClickListener implements View.OnClickListener {

    FindPasswordActivity screen;


    FindPasswordClickListener(FindPasswordActivity screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        String targetString = new StringBuilder(String.valueOf(screen.emailIdInput.getText().toString())).append("@").append(screen.emailDomainInput.getText().toString()).toString();
        if (!Patterns.EMAIL_ADDRESS.matcher(targetString).matches()) {
            ShowPopUp.show(FindPasswordActivity.getInstance(), screen.getResources().getString(R.string.createaccount_account_emailcheck_message1), 0);
        } else {
            // The task is stored on the screen before it runs so that EmailErrorRunnable can read
            // its message when the request fails.
            screen.emailTask = new EmailSendTask(FindPasswordActivity.getInstance(), targetString, new PasswordSentNotifier(this, targetString), new EmailErrorRunnable(this));
            screen.emailTask.execute(new Void[0]);
        }
    }
}
