/*
 * OK-button handler of the delete-review dialog. It closes the dialog, then starts a
 * ResultRequestTask for the review's index with the adapter's activity and tag, passing
 * RemoveItemRunnable2 and ShowDialogRunnable3 as callbacks. Both callbacks receive this listener,
 * so they can reach the task field and the parent.
 */
package app.ui;

import android.view.View;

import com.ralrenix.mrp.app.commons.dialog.MultiDialog;

final class ConfirmDeleteClickListener implements View.OnClickListener {
    final DeleteReviewClickListener parent;
    private final MultiDialog dialog;
    private final ReviewItem item;
    ResultRequestTask task = null;

    ConfirmDeleteClickListener(DeleteReviewClickListener deleteReviewClickListener, MultiDialog multiDialog, ReviewItem itemInfo) {
        this.parent = deleteReviewClickListener;
        this.dialog = multiDialog;
        this.item = itemInfo;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
        this.task = new ResultRequestTask(this.parent.adapter.activity, this.parent.adapter.tag, this.item.reviewIndex, new RemoveItemRunnable2(this, this.item), new ShowDialogRunnable3(this));
        this.task.execute(new Void[0]);
    }
}
