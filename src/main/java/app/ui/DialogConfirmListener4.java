package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class DialogConfirmListener4 implements View.OnClickListener {
    private final MultiDialog dialog;
    BubblelandSwapDetailActivity owner;

    DialogConfirmListener4(BubblelandSwapDetailActivity owner, MultiDialog dialog) {
        this.owner  = owner;
        this.dialog = dialog;
    }

    /**
     * Dismisses the dialog first, then starts a refresh task. The task uses the land and product
     * indices from the static swapTask's detail and is stored on the owner as detail.
     */
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.owner.detail = new RefreshRequestTask(BubblelandSwapDetailActivity.getInstance(), BubblelandSwapDetailActivity.swapTask.result.id, BubblelandSwapDetailActivity.swapTask.result.remaining, new PurchaseDetailLauncher(this),
                                                                   new PopupRunnable4(this), new   ShowDialogRunnable(this));
        this.owner.detail.execute( new Void[0] );
    }
}
