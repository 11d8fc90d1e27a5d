/*
 * Runnable that loads the image of actionTask.result, a ProductItem, into the ProductActivity's
 * product_img view through UniversalImageLoader, with vertical_product_default as the default.
 */
package app.ui;

import android.widget.ImageView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

// Runnable for updating product image
final class ProductImageUpdater implements Runnable {
    private ProductActivity detailActivity;
    private ProductItem product;
	
    ProductImageUpdater(ProductActivity activity) {
        this.detailActivity = activity;
    }
	
    @Override
    public void run() {
        // actionTask must have set result before this runs.
        product = detailActivity.actionTask.result;
        ImageView imageView = (ImageView) detailActivity.findViewById(R.id.product_img);
        UniversalImageLoader.displayImage(ProductActivity.getInstance(), 
                product.imageUrl, imageView, UniversalImageLoader.vertical_product_default);
    }
}
