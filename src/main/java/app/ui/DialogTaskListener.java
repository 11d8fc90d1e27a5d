/*
 * Button handler that closes its dialog and then runs a new LoginTask. The first argument is
 * LotteryDetailActivity's static instance and the other two are null.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogTaskListener implements View.OnClickListener {
    private final MultiDialog dialog;
    private ErrorDialogRunnable2 owner;
    DialogTaskListener(ErrorDialogRunnable2 owner, MultiDialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        new LoginTask(LotteryDetailActivity.getInstance(), null, null).execute();
    }
}
