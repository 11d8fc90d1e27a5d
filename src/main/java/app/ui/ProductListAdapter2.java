/*
 * Adapter that inflates a new vertical_list_t1 row for each MenuItem in items. The first and last
 * positions get a fixed row with hard-coded text and most parts hidden. Every other position gets
 * a remote thumbnail, a status icon chosen from buyerAddress, a category label, a progress bar and
 * percentage from payChannel, a name, points, a D-day text and a like button bound to
 * PayClickListener. The widget fields are reassigned on every call.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

public final class ProductListAdapter2 extends BaseAdapter {

	private ImageView thumbnail;
	private TextView nameText;
	private TextView pointText;
	private TextView ddayText;
	private ImageView statusImage;
	private ProgressBar rateBar;
	private RelativeLayout likeLayout;
	private TextView limitRateText;
	private TextView categoryText;
	private LinearLayout categoryLayout;
	private LinearLayout progressLayout;
	private LinearLayout bottomLayout;
	
	ImageView likeImage;
	
	private TextView likeText;
	
	/**
	 * Holds the MenuItems; getCount and getItem read its inner items list directly.
	 */
	NullSlotList items = new NullSlotList();
	
	TaskListActivity activity;
	
	public ProductListAdapter2(TaskListActivity context) {
		super();
		this.activity = context;
	}

	@Override
	public final int getCount() {
		return items.items.size();
	}

	@Override
	public final Object getItem(int position) {
		if (this.items.items.isEmpty()) {
			return null;
		}
		return this.items.items.get(position);
	}

	@Override
	public final long getItemId(int arg0) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public final View getView(final int itemIndex, View view, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
		// The recycled view is ignored, so each call inflates and binds a complete new row.
		view = inflater.inflate(R.layout.vertical_list_t1, parent, false);
		MenuItem data = (MenuItem) getItem(itemIndex);

		thumbnail = ((ImageView) view.findViewById(R.id.item_image));
		nameText = ((TextView) view.findViewById(R.id.item_name));
		pointText = ((TextView) view.findViewById(R.id.item_point));
		ddayText = ((TextView) view.findViewById(R.id.item_dday));
		statusImage = ((ImageView) view.findViewById(R.id.item_status));
		rateBar = ((ProgressBar) view.findViewById(R.id.item_rate_limit));
		limitRateText = ((TextView) view.findViewById(R.id.item_limit_rate_txt));
		likeLayout = ((RelativeLayout) view.findViewById(R.id.item_like));
		likeImage = (ImageView)(likeLayout.findViewById(R.id.item_like_img));
		likeText = (TextView)(likeLayout.findViewById(R.id.item_like_txt));
		categoryLayout = (LinearLayout) view.findViewById(R.id.item_category);
		categoryText = (TextView) view.findViewById(R.id.item_category_text);
		progressLayout = (LinearLayout) view.findViewById(R.id.item_progressBar_linearlayout);
		bottomLayout = (LinearLayout) view.findViewById(R.id.item_bottom_layout);
		
		if (data != null) {
			// With five items, positions 1 to 3 get data rows and positions 0 and 4 get the fixed
			// row. With one item, position 0 is both first and last and gets the fixed row, so the
			// data at the first and last positions is never shown.
			if(itemIndex != items.items.size() - 1 && itemIndex != 0) {
				
				// orderDate is passed to the loader as the image location, together with the
				// vertical_product_default option.
				UniversalImageLoader.displayImage(this.activity, data.orderDate, thumbnail, UniversalImageLoader.vertical_product_default);
				
				// buyerAddress must be non-null. "w" in either case picks the new icon, "c" the
				// end icon, and any other value the join icon.
				if(data.buyerAddress.equalsIgnoreCase("w")) {
					try {
						statusImage.setImageResource(R.drawable.vertical_list_status_ico_new);
					} catch (OutOfMemoryError ex) {
					}
				} else if(data.buyerAddress.equalsIgnoreCase("c")) {
					try {
						statusImage.setImageResource(R.drawable.vertical_list_status_ico_end);
					} catch (OutOfMemoryError ex) {
					}
				} else {
					try {
						statusImage.setImageResource(R.drawable.vertical_list_status_ico_join);
					} catch (OutOfMemoryError ex) {
					}
				}
				
				//カテゴリTextView設定
				categoryLayout.setVisibility(view.VISIBLE);
				// orderTitle must be a key of CategoryCodes.labelMap. A missing key unboxes null
				// and throws NullPointerException.
				int resCd = CategoryCodes.codeToStringRes.get(data.orderTitle).intValue();
				categoryText.setText(activity.getString(resCd));
				
				// payChannel must be a decimal integer string, or parseInt throws
				// NumberFormatException; for example, "40" sets progress 40 and text "40" followed
				// by the participation_percent string.
				rateBar.setProgress(Integer.parseInt(data.payChannel));
				limitRateText.setText(data.payChannel + activity.getString(R.string.participation_percent));
				nameText.setText(data.orderAmount);
				pointText.setText("+"+DateFormatter.formatThousandsText(data.orderStatus));
				ddayText.setText(DateFormatter.formatDday(this.activity, data.payTime));
				
				
				//likeレイアウト
				likeLayout.setVisibility(view.VISIBLE);
				// A liked value of "Y" gets the like_off icon on the nor background; any other
				// value, null included, gets the like_on icon on sub_common_bottom_btn.
				if("Y".equals(data.liked)) {
					likeLayout.setBackgroundResource(R.drawable.vertical_list_bottom_btn_nor);
					try {
						likeImage.setImageResource(R.drawable.vertical_list_like_off_ico);
					} catch(OutOfMemoryError ex) {
					}
				} else {
					likeLayout.setBackgroundResource(R.drawable.sub_common_bottom_btn);
					try {
						likeImage.setImageResource(R.drawable.vertical_list_like_on_ico);
					} catch (OutOfMemoryError ex) {
					}
				}
				
				likeText.setText(data.likeCount);
				
				// The listener is bound to this adapter and to this row's item.
				likeLayout.setOnClickListener(new PayClickListener(this, data));
				
			} else {
				// else、分岐するとポイントを取得を事前に出す
				categoryLayout.setVisibility(view.VISIBLE);
				// The fixed row reuses the same layout with hard-coded texts and hides the
				// progress, bottom, points, D-day and like parts.
				categoryText.setText("积分墙");
				thumbnail.setImageResource(R.drawable.list_thum02_s);
				statusImage.setImageResource(R.drawable.vertical_list_status_ico_1p);
				progressLayout.setVisibility(view.GONE);
				rateBar.setVisibility(view.GONE);
				nameText.setText("每次登陆看积分墙+1分");
				bottomLayout.setVisibility(view.GONE);
				pointText.setVisibility(view.GONE);
				ddayText.setVisibility(view.GONE);
				likeLayout.setVisibility(view.GONE);
				// Clears the percentage text, because the data branch would otherwise be the only
				// place it is set.
				limitRateText.setText("");
			}
		}

		return view;
	}
}
