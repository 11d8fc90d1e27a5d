/*
 * Runnable that copies the loaded product into ProductDetailActivity, or null when the task has no
 * detail, then binds the product info and the tabs, in that order, so both read the new product.
 */
package app.ui;

final class UpdateTask implements Runnable {

    private ProductDetailActivity host;

    UpdateTask(ProductDetailActivity activity) {
        this.host = activity;
    }

    @Override
    public void run() {
        this.host.product = this.host.loadTask.detail == null
                ? null
                : this.host.loadTask.detail.product;
        this.host.bindProductInfo();
        this.host.bindTabs();
    }
}
