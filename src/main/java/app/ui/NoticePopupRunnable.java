/*
 * Runnable that shows the ProductActivity's missionTask.errorMessage in a ShowPopUp popup, read at
 * the moment it runs.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class NoticePopupRunnable implements Runnable {
    private ProductActivity detailActivity;
	
    NoticePopupRunnable(ProductActivity activity) {
        this.detailActivity = activity;
    }
	
    @Override
    public void run() {
        ShowPopUp.show(ProductActivity.getInstance(), detailActivity.missionTask.errorMessage, 0);
    }
}
