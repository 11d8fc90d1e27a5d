/*
 * Runnable that fills CartActivity's product screen once its load task has a parsed result. run
 * takes the product from loadTask.parsedResult first, because every later step reads it. It then
 * sets the name, the description found through CategoryCodes, the date text from category, the
 * points text from thumbnailUrl, the detail images, the bottom button and the main image.
 * bindInfoImages rebuilds the info layout from the product's imageUrls and hides it when there are
 * none.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

final class ProductInfoBinder3 implements Runnable {

    final CartActivity activity;
    ProductItem product;
    private LinearLayout infoLayout;

    ProductInfoBinder3(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // [TITLE]
        this.product = this.activity.loadTask.parsedResult;
        TextView text = (TextView) this.activity.findViewById(R.id.item_name);
        text.setText(this.product.name);

        text = (TextView) this.activity.findViewById(R.id.item_des);
        // The description resource comes from looking up productId; a missing key gives null, and
        // intValue then throws.
        text.setText(this.activity.getString(CategoryCodes
                .codeToStringRes.get(product.productId).intValue()));

        LinearLayout layout1 = (LinearLayout) this.activity
                .findViewById(R.id.vertical_item1);
        text = (TextView) layout1.findViewById(R.id.item_text);
        text.setText(DateFormatter
                .formatDday(CartActivity.getInstance(), product.category));

        text.setCompoundDrawablesWithIntrinsicBounds(0,
                R.drawable.product_info_time_ico, 0, 0);
        LinearLayout layout2 = (LinearLayout) this.activity
                .findViewById(R.id.vertical_item2);
        text = (TextView) layout2.findViewById(R.id.item_text);
        // The points text is formatted thumbnailUrl followed by " Point".
        text.setText(DateFormatter.formatThousandsText(product.thumbnailUrl) + " Point");
        text.setCompoundDrawablesWithIntrinsicBounds(0,
                R.drawable.product_info_point_ico, 0, 0);

        // [DETAILS]
        this.bindInfoImages();

        // "Y" selects the bottom_btn_nor background; any other value, null included, selects
        // common_bottombutton.
        if ("Y".equals(this.product.detailText)) {
            this.activity.item1Layout
                    .setBackgroundResource(R.drawable.bottom_btn_nor);
        } else {
            this.activity.item1Layout
                    .setBackgroundResource(R.drawable.common_bottombutton);
        }

        this.activity.bottomText.setText(DateFormatter
                .formatThousandsText(this.product.size));

        this.activity.item1Layout
                .setOnClickListener(new ConditionalTaskClickListener(this));

        // UniversalImageLoader
        ImageView imageView = (ImageView) this.activity
                .findViewById(R.id.item_img);
        UniversalImageLoader.displayImage(CartActivity.getInstance(),
                this.product.imageUrl, imageView,
                UniversalImageLoader.vertical_product_default);
    }

    private void bindInfoImages() {
        this.infoLayout = (LinearLayout) this.activity
                .findViewById(R.id.infolayout);
        // Old children are removed first, so running again does not stack a second set of images.
        this.infoLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        String[] urls = this.product.imageUrls;
        // imageUrls must not be null; an empty array simply adds no rows.
        int count = urls.length;

        for (int i = 0; i < count; ++i) {
            String url = urls[i];
            // Each row is inflated without attaching it, so it can be added explicitly before its
            // image loads.
            View view = inflater.inflate(R.layout.action_details_item,
                    this.infoLayout, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            this.infoLayout.addView(view);
            UniversalImageLoader.displayImage(CartActivity.getInstance(), url,
                    imageView, UniversalImageLoader.vertical_product_default);
        }

        // The layout is hidden when there are no rows, so an empty block takes no space.
        if (this.infoLayout.getChildCount() > 0) {
            this.infoLayout.setVisibility(View.VISIBLE);
        } else {
            this.infoLayout.setVisibility(View.GONE);
        }
    }
}
