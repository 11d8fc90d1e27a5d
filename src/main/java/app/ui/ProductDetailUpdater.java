/*
 * Runnable that copies boxTask.result into the ProductActivity's delivery name, address and cell
 * views. It also loads the result's imageUrl into the product_img view, with
 * vertical_product_default as the default image.
 */
package app.ui;

import android.widget.ImageView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

// Runnable for updating product details
final class ProductDetailUpdater implements Runnable {
    private ProductActivity detailActivity;
    private ParcelData product;
	
    ProductDetailUpdater(ProductActivity activity) {
        this.detailActivity = activity;
    }
	
    @Override
    public void run() {
        // The result is read at run time, so boxTask must have set it; if it is null, the first
        // setText throws.
        product = detailActivity.boxTask.result;
        detailActivity.deliveryName.setText(product.productName);
        detailActivity.deliveryAddress.setText(product.brandName);
        detailActivity.deliveryCell.setText(product.priceText);
        ImageView imageView = (ImageView) detailActivity.findViewById(R.id.product_img);
        UniversalImageLoader.displayImage(ProductActivity.getInstance(), 
                product.imageUrl, imageView, UniversalImageLoader.vertical_product_default);
    }
}
