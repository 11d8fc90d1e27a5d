/*
 * Shows the error message of the activity's current task as a popup on the TermsActivity returned
 * by getInstance.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class ShowPopUpRunnable3 implements Runnable {

    private TermsActivity activity;

    ShowPopUpRunnable3(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ShowPopUp.show(TermsActivity.getInstance(), activity.task.errorMessage, 0);
    }

}
