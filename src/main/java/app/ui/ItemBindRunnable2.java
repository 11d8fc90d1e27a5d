/*
 * Fills an AppProvider's product detail screen from the result of its static detailTask: image,
 * name, minimum points, time left, extra images and the like button. It must run after that task
 * has a result, because item is read from it at once. It stores minPointText, minPoint and
 * countText on the holder, and wires the like button to a LikeClickListener2 that reads item back
 * from this runnable.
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

import java.util.Locale;

/**
 * 해당 아이템 정보를 보여줌
 *
 */
final class ItemBindRunnable2 implements Runnable {
	/**
	 * LikeClickListener2 reaches the screen's index through this field.
	 */
	final AppProvider holder;
	/**
	 * Set on each run; the like listeners read it, and LikeSuccessRunnable2 changes its status and
	 * likeCount.
	 */
	ProductDetail item = null;
	private LinearLayout infoLayout = null;

	ItemBindRunnable2(final AppProvider ownerHolder) {
		holder = ownerHolder;
	}

	@Override
	public final void run() {
		item = AppProvider.detailTask.result;

		ImageView imgview = (ImageView) holder.findViewById(R.id.item_img);
		UniversalImageLoader.displayImage(AppProvider.getInstance(), item.imageUrl,
				imgview, UniversalImageLoader.vertical_product_default);
		TextView tv = (TextView) holder.findViewById(R.id.item_name);
		tv.setText(item.title);

		holder.minPointText = (TextView) holder.findViewById(R.id.item_des);
		holder.minPointText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.product_info_auction_p_ico,
				0, 0, 0);

		// If shippingFee is not a whole number, the parse fails, the error is printed, and
		// minPoint keeps its earlier value.
		try {
			holder.minPoint = Long.parseLong(item.shippingFee);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		holder.minPointText.setText(DateFormatter.formatThousandsText(item.shippingFee));
		try {
			Locale.getDefault();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		imgview = (ImageView) holder.findViewById(R.id.item_img);
		UniversalImageLoader.displayImage(AppProvider.getInstance(), item.imageUrl,
				imgview, UniversalImageLoader.vertical_product_default);
		LinearLayout vertlayout = (LinearLayout) holder.findViewById(R.id.vertical_item1);
		tv = (TextView) vertlayout.findViewById(R.id.item_text);
		String dday = DateFormatter.formatDday(AppProvider.getInstance(), item.endDate);
		tv.setText(dday);
		tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.product_info_time_ico, 0, 0);

		vertlayout = (LinearLayout) holder.findViewById(R.id.vertical_item2);
		// Only the icon is set here; this method never sets countText's text.
		holder.countText = (TextView) vertlayout.findViewById(R.id.item_text);
		holder.countText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.product_info_bid_ico,
				0, 0);

		infoLayout = (LinearLayout) holder.findViewById(R.id.infolayout);
		// Cleared first so that running again does not add a second copy of the extra images.
		infoLayout.removeAllViews();
		final LayoutInflater inflater =
				(LayoutInflater) holder.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each extra image url gets its own inflated row; inflating with attachToRoot false lets
		// addView attach it exactly once.
		for (String url : item.images) {
			final View v = inflater.inflate(R.layout.action_details_item, infoLayout, false);
			imgview = (ImageView) v.findViewById(R.id.image);
			infoLayout.addView(v);
			UniversalImageLoader.displayImage(AppProvider.getInstance(), url, imgview,
					UniversalImageLoader.vertical_product_default);
		}
		// Zero urls leave no children, so the section becomes GONE.
		if (infoLayout.getChildCount() > 0) {
			infoLayout.setVisibility(View.VISIBLE);
		}
		else {
			infoLayout.setVisibility(View.GONE);
		}

		// Status "Y" marks the item as already liked: the button gets the plain background, and
		// LikeClickListener2 ignores clicks in that state.
		if ("Y".equals(item.status)) {
			holder.item1Layout.setBackgroundResource(R.drawable.bottom_btn_nor);
		}
		else {
			holder.item1Layout.setBackgroundResource(R.drawable.common_bottombutton);
		}
		// pointsText shows the like count here, not points.
		holder.pointsText.setText(DateFormatter
				.formatThousandsText(item.likeCount));
		holder.item1Layout.setOnClickListener(new LikeClickListener2(this));
		AppProvider.access$5800(holder, 0);
	}
}
