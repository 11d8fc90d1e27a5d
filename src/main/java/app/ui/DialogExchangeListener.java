/*
 * Button handler built around a ShowDialogRunnable and its MultiDialog. The LoginTask it starts
 * receives null for both of its last two arguments.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogExchangeListener implements View.OnClickListener {
    private final MultiDialog dialog;
    private ShowDialogRunnable owner;
    DialogExchangeListener(ShowDialogRunnable owner, MultiDialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        // Dismisses first, then runs LoginTask with the BubblelandSwapDetailActivity instance as context.
        dialog.dismiss();
        new LoginTask(BubblelandSwapDetailActivity.getInstance(), null, null).execute();
    }
}
