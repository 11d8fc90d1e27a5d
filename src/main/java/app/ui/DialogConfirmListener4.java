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
     * Dismisses the dialog first, then starts a refresh task. The task uses the item and detail
     * indices from the static swapTask and is stored on the owner as detail.
     */
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.owner.detail = new RefreshRequestTask(BubblelandSwapDetailActivity.getInstance(), BubblelandSwapDetailActivity.swapTask.index.item, BubblelandSwapDetailActivity.swapTask.index.detail, new PurchaseDetailLauncher(this),
                                                                   new PopupRunnable4(this), new   ShowDialogRunnable(this));
        this.owner.detail.execute( new Void[0] );
    }
}
