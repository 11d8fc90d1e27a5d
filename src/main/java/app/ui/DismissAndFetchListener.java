/*
 * Click listener that closes a dialog and starts a new LoginTask for the lottery detail screen,
 * with both callback arguments null.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DismissAndFetchListener implements View.OnClickListener {
    private ShowMessageRunnable owner;

    private final MultiDialog dialog;

    DismissAndFetchListener(ShowMessageRunnable showMessageRunnable, MultiDialog dialog) {
        this.owner = showMessageRunnable;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // getInstance() is read at click time, so the task gets whatever activity the static
        // getter returns at that moment.
        new LoginTask(LotteryDetailActivity.getInstance(), null, null).execute();
    }
}
