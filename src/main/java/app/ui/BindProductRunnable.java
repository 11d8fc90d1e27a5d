/*
 * Fills the product screen once its detail has loaded. It takes the detail from owner.landTask,
 * writes three of its strings into three of the owner's text views, and loads the product image
 * into the product_img view.
 */
package app.ui;

import android.widget.ImageView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

final class BindProductRunnable implements Runnable {

    private ProductActivity owner;
    private ProductInfoParcel product;

    BindProductRunnable(final ProductActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The detail is read at run time, so landTask.detail must already hold the loaded product
        // when this runs.
        product = owner.landTask.detail;
        owner.deliveryName.setText(product.deliveryInfo);
        owner.deliveryAddress.setText(product.returnPolicy);
        owner.deliveryCell.setText(product.review);
        ImageView productImg = (ImageView) owner.findViewById(R.id.product_img);

        // product.price is passed as the image source, and vertical_product_default is the
        // fallback image.
        UniversalImageLoader.displayImage(ProductActivity.getInstance(),
                product.price, productImg, UniversalImageLoader.vertical_product_default);
    }

}
