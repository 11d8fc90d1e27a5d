/*
 * Binds the name, price, end date, seller, footer and like button, then rebuilds the list of info
 * images. run also sets parent.resultMessage to the price and attaches a PurchaseClickListener to
 * parent.item1Layout, so binding changes those parent fields. bindInfoImages reads product and so
 * must run after product is assigned.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

/**
 * Success callback for the swap request. It fills the product screen from
 * BubblelandSwapDetailActivity.swapTask.result, which must already be set or product is null.
 */
final class ProductItemBinder implements Runnable {
    final BubblelandSwapDetailActivity parent;
    private LinearLayout infoLayout;
    ProductDetail product;

    ProductItemBinder(BubblelandSwapDetailActivity parentActivity) {
        parent = parentActivity;
    }

    @Override
    public final void run() {
        product = BubblelandSwapDetailActivity.swapTask.result;
        ((TextView) parent.findViewById(R.id.item_name)).setText(product.title);
        TextView textView = (TextView) parent.findViewById(R.id.item_des);
        // The price text gets " 分" appended before thousands formatting; a price of 1500 reaches
        // formatThousandsText as "1500 分".
        textView.setText(DateFormatter.formatThousandsText(new StringBuilder(String.valueOf(product.price)).append(" 分").toString()));

        parent.resultMessage = product.price;

        // Resource arguments go left, top, right, bottom, so this icon sits left of the price,
        // while the three info items below put theirs on top.
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.product_info_trade_p_ico, 0, 0, 0);
        ImageView imageView = (ImageView) parent.findViewById(R.id.item_img);
        UniversalImageLoader.displayImage(BubblelandSwapDetailActivity.getInstance(), product.imageUrl, imageView, UniversalImageLoader.vertical_product_default);
        textView = (TextView) ((LinearLayout) parent.findViewById(R.id.vertical_item1)).findViewById(R.id.item_text);
        textView.setText(DateFormatter.formatDday(BubblelandSwapDetailActivity.getInstance(), product.endDate));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.product_info_time_ico, 0, 0);
        textView = (TextView) ((LinearLayout) parent.findViewById(R.id.vertical_item2)).findViewById(R.id.item_text);
        textView.setText(product.sellerName);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.product_info_remain_ico, 0, 0);
        textView = (TextView) ((LinearLayout) parent.findViewById(R.id.vertical_item3)).findViewById(R.id.item_text);
        textView.setText(product.footer);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.product_info_join_ico, 0, 0);
        bindInfoImages();
        // status "Y" selects bottom_btn_nor; any other value, including null, selects
        // common_bottombutton.
        if ("Y".equals(product.status)) {
            parent.item1Layout.setBackgroundResource(R.drawable.bottom_btn_nor);
        } else {
            parent.item1Layout.setBackgroundResource(R.drawable.common_bottombutton);
        }
        parent.itemText.setText(DateFormatter.formatThousandsText(product.likeCount));
        parent.item1Layout.setOnClickListener(new PurchaseClickListener(this));
    }

    private void bindInfoImages() {
        infoLayout = (LinearLayout) parent.findViewById(R.id.infolayout);
        // Old children are removed first so a repeated bind does not stack duplicate images.
        infoLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) parent.getSystemService("layout_inflater");
        String[] images;
        int j = (images = product.images).length;
        for (int i = 0; i < j; i++) {
            String imageUrl = images[i];
            View itemView;
            // Inflated with attachToRoot false so infoLayout supplies the layout params without
            // attaching, then added explicitly; one view is added per URL, in array order.
            ImageView imageView = (ImageView) (itemView = inflater.inflate(R.layout.action_details_item, infoLayout, false)).findViewById(R.id.image);
            infoLayout.addView(itemView);
            UniversalImageLoader.displayImage(BubblelandSwapDetailActivity.getInstance(), imageUrl, imageView, UniversalImageLoader.vertical_product_default);
        }
        // Visibility 0 is VISIBLE and 8 is GONE, so an empty images array hides the section.
        if (infoLayout.getChildCount() > 0) {
            infoLayout.setVisibility(0);
        } else {
            infoLayout.setVisibility(8);
        }
    }
}
