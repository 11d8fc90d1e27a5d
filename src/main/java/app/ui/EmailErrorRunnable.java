/*
 * Shows the failed email request's message as a popup on the current password recovery screen. It
 * reads the task stored on that screen, so it must run only after the task has set its message.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class EmailErrorRunnable implements Runnable {

    private FindPasswordClickListener owner;


    EmailErrorRunnable(FindPasswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ShowPopUp.show(FindPasswordActivity.getInstance(), owner.screen.emailTask.message, 0);
    }
}
