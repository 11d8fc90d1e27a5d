package app.ui;

import android.widget.ImageView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

final class ThumbnailUpdater implements Runnable {
    private ProductActivity detailActivity;
    private ProductItem product;
	
    ThumbnailUpdater(ProductActivity activity) {
        this.detailActivity = activity;
    }
	
    @Override
    public void run() {
        // Reads missionTask.parsedResult, so this must run on the main thread after that task has set
        // it.
        product = detailActivity.missionTask.parsedResult;
        ImageView imageView = (ImageView) detailActivity.findViewById(R.id.product_img);
        UniversalImageLoader.displayImage(ProductActivity.getInstance(), 
                product.imageUrl, imageView, UniversalImageLoader.vertical_product_default);
    }
}
