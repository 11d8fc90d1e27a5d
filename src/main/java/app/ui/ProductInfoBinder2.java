/*
 * Fills LotteryDetailActivity with the item its listTask loaded, run as a Runnable once that load
 * finishes. It copies listTask.item into owner.detail. It then writes the title, formatted price,
 * main image, formatDday text from endDate, seller name and footer into views. Finally it rebuilds
 * the image list and sets up the like button.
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

final class ProductInfoBinder2 implements Runnable {
    final LotteryDetailActivity owner;
    private LinearLayout infoLayout;

    ProductInfoBinder2(LotteryDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // owner.detail is assigned first because every later line reads from it.
        this.owner.detail = this.owner.listTask.item;
        TextView textView = (TextView)this.owner.findViewById(R.id.item_name);
        textView.setText(this.owner.detail.title);
        textView = (TextView)this.owner.findViewById(R.id.item_des);
        // price and likeCount both go through thousands formatting.
        textView.setText(DateFormatter.formatThousandsText(this.owner.detail.price));
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.product_info_entry_p_ico, 0,0, 0);

        ImageView itemImage = (ImageView)this.owner.findViewById(R.id.item_img);
        UniversalImageLoader.displayImage(LotteryDetailActivity.getInstance(), this.owner.detail.imageUrl, itemImage, UniversalImageLoader.vertical_product_default);

        // The three vertical_item containers share the child id item_text. Each lookup is scoped
        // to its container to get the right TextView.
        textView = (TextView)((LinearLayout)this.owner.findViewById(R.id.vertical_item1)).findViewById(R.id.item_text);
        textView.setText(DateFormatter.formatDday(LotteryDetailActivity.getInstance(), this.owner.detail.endDate));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.product_info_time_ico, 0, 0);
        textView.setTextSize(14.0F);

        textView = (TextView)((LinearLayout)this.owner.findViewById(R.id.vertical_item2)).findViewById(R.id.item_text);
        textView.setText(this.owner.detail.sellerName);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.product_info_remain_ico, 0, 0);

        textView = (TextView)((LinearLayout)this.owner.findViewById(R.id.vertical_item3)).findViewById(R.id.item_text);
        textView.setText(this.owner.detail.footer);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.product_info_join_ico, 0, 0);

        this.infoLayout = (LinearLayout)this.owner.findViewById(R.id.infolayout);
        // Old rows are removed first, so running the binder again does not duplicate images.
        infoLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater)this.owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        String[] images = this.owner.detail.images;
        int count = images.length;

        for(int index = 0; index < count; ++index) {
            String imageUrl = images[index];
            // Inflated with attachToRoot false and then added explicitly. Each row gets layout
            // params from infoLayout without being attached twice.
            View itemView = inflater.inflate(R.layout.action_details_item, infoLayout, false);
            ImageView imageView = (ImageView)itemView.findViewById(R.id.image);
            this.infoLayout.addView(itemView);
            UniversalImageLoader.displayImage(LotteryDetailActivity.getInstance(), imageUrl, imageView, UniversalImageLoader.vertical_product_default);
        }

        // An empty images array leaves no children, which hides the section.
        if(infoLayout.getChildCount() > 0) {
            infoLayout.setVisibility(View.VISIBLE);
        } else {
            infoLayout.setVisibility(View.GONE);
        }

        // Status "Y" selects bottom_btn_nor. Any other value, null included, selects
        // common_bottombutton.
        if("Y".equals(this.owner.detail.status)) {
            this.owner.likeItem.setBackgroundResource(R.drawable.bottom_btn_nor);
        } else {
            this.owner.likeItem.setBackgroundResource(R.drawable.common_bottombutton);
        }

        this.owner.likeText.setText(DateFormatter.formatThousandsText(this.owner.detail.likeCount));
        // The listener receives this binder and reaches the activity through its final owner
        // field.
        this.owner.likeItem.setOnClickListener(new LaunchTaskListener(this));
    }
}
