/*
 * Runnable that shows the ProductActivity's actionTask.message in a ShowPopUp popup, reading the
 * message only when it runs.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

// Runnable for showing popup notifications
final class ItemPopupRunnable implements Runnable {
    private ProductActivity detailActivity;
	
    ItemPopupRunnable(ProductActivity activity) {
        this.detailActivity = activity;
    }
	
    @Override
    public void run() {
        ShowPopUp.show(ProductActivity.getInstance(), detailActivity.actionTask.message, 0);
    }
}
