/*
 * Runnable that shows a popup with the host's loadTask message, anchored on the static
 * ProductDetailActivity instance and passing 0 as the third argument.
 */
package app.ui;

import com.ralrenix.mrp.app.commons.dialog.ShowPopUp;

final class ShowPopupTask implements Runnable {

    private ProductDetailActivity host;

    ShowPopupTask(ProductDetailActivity activity) {
        this.host = activity;
    }

    @Override
    public void run() {
        ShowPopUp.show(ProductDetailActivity.getInstance(),
                this.host.loadTask.message, 0);
    }
}
