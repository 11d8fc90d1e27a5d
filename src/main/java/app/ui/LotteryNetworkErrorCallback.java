package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

/**
 * The account could not be read before the draw: its message is shown and the draw can be asked
 * for again.
 */
final class LotteryNetworkErrorCallback implements Runnable {
    private final DialogActions owner;

    LotteryNetworkErrorCallback(DialogActions owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DialogActions.setSpinning(owner, false);
        ShowPopUp.show(DialogActions.getInstance(), owner.networkTask.getErrMsg(), 0);
    }
}
