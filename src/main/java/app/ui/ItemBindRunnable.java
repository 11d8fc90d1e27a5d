/*
 * Fills the product detail screen from the product in DianboxDetailActivity's static loader. It
 * sets text fields, the main image, the remaining-days and percent rows, and one image row for
 * each tag. It also sets the bottom button background from productStock, shows the count, and
 * attaches the purchase click handler.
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

final class ItemBindRunnable implements Runnable
{
	private LinearLayout infoLayout;
	final DianboxDetailActivity holder;
	ProductInfo item;
	
	ItemBindRunnable(final DianboxDetailActivity h)
	{
		holder = h;
	}
	
	@Override
	public final void run()
	{
		// The loader's detail must already be loaded before this runs, because every line below
		// reads from item.
		item = (DianboxDetailActivity.loader.detail == null) ? null : DianboxDetailActivity.loader.detail.product;
		
		TextView text = (TextView) holder.findViewById(R.id.item_name);
		text.setText(item.productPrice);
		
		text = (TextView) holder.findViewById(R.id.item_des);
		// DateFormatter.formatThousandsText is used to format this value, and the same helper
		// formats the count shown at the bottom.
		text.setText(DateFormatter.formatThousandsText(item.productImage));
		text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.product_info_point_p_ico, 0, 0, 0);			
		
		ImageView itemImage =  (ImageView) holder.findViewById(R.id.item_img);
		UniversalImageLoader.displayImage(DianboxDetailActivity.getInstance(), item.productBrand, itemImage, UniversalImageLoader.vertical_product_default);			
		
		LinearLayout itemText = (LinearLayout) holder.findViewById(R.id.vertical_item1);
		TextView leftText = (TextView) itemText.findViewById(R.id.item_text);
		leftText.setText(DateFormatter.formatDday(DianboxDetailActivity.getInstance(), item.productExtra6));
		leftText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.product_info_time_ico, 0, 0);
		
		itemText = (LinearLayout) holder.findViewById(R.id.vertical_item2);
		leftText = (TextView) itemText.findViewById(R.id.item_text);
		// productExtra5 is shown with a percent sign, so 75 becomes "75%".
		leftText.setText(String.valueOf(item.productExtra5) + "%");
		leftText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.product_info_join_ico, 0, 0);
		
		bindInfoImages();
		
		// A productStock of "Y" selects the bottom_btn_nor background; any other value, including
		// null, selects common_bottombutton.
		if ("Y".equals(item.productStock)) holder.likeLayout.setBackgroundResource(R.drawable.bottom_btn_nor);
		else holder.likeLayout.setBackgroundResource(R.drawable.common_bottombutton);
			
		holder.likeCountText.setText(DateFormatter.formatThousandsText(item.productSeller));
		// PurchaseClickListener2 receives this runnable, so it can reach the bound item and
		// holder.
		holder.likeLayout.setOnClickListener(new PurchaseClickListener2(this));		
	}
	
	private void bindInfoImages()
	{
		infoLayout = (LinearLayout) holder.findViewById(R.id.infolayout);
		// Old rows are removed first, so binding again does not add duplicate images.
		infoLayout.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) holder.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each tag string is passed to the image loader as the image to show, one inflated row per
		// tag.
		for (String s : item.productTags)
		{
			View view = inflater.inflate(R.layout.action_details_item, infoLayout, false);			
			ImageView imageView = (ImageView) view.findViewById(R.id.image);
			infoLayout.addView(view);
			UniversalImageLoader.displayImage(DianboxDetailActivity.getInstance(), s, imageView, UniversalImageLoader.vertical_product_default);
		}
		
		// With no tags the section is hidden, so an empty block is not shown.
		if (infoLayout.getChildCount() > 0) infoLayout.setVisibility(View.VISIBLE);
		else infoLayout.setVisibility(View.GONE);		
	}
}
