/*
 * List adapter that shows each ResultPayload in items as a row: image, status icon, participation
 * bar, name, points, time left, like and reply counts, and a like button. Each call to getView
 * inflates a fresh row instead of reusing convertView, then stores that row's views in fields, so
 * the fields point at the last row built. The like button gets a LikeButtonListener holding this
 * adapter and the row's item.
 */
package app.ui;

import android.content.Context;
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

/**
 * 세로 목록 어댑터
 *
 */
public final class VerticalListAdapter extends BaseAdapter {
	DianboxActivity context = null;
	/**
	 * Rows come from items.items; every element must be a ResultPayload, since getView casts it.
	 */
	NullSlotList items = new NullSlotList();
	private ImageView itemImage;
	private TextView nameText;
	private TextView pointText;
	private TextView ddayText;
	private ImageView statusImage;
	private LinearLayout categoryLayout;
	private ProgressBar rateProgress;
	private TextView limitRateText;
	private RelativeLayout likeLayout;
	ImageView likeImage;
	private TextView likeText;
	private RelativeLayout replyLayout;
	private TextView replyText;

	/**
	 * 생성자
	 * @param activity Activity
	 */
	public VerticalListAdapter(final DianboxActivity activity) {
		context = activity;
	}

	@Override
	public int getCount() {
		return items.items.size();
	}

	@Override
	public Object getItem(final int position) {
		// An empty list returns null; any other out-of-range position throws from the list.
		if (items.items.isEmpty()) {
			return null;
		}
		return items.items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater)
				context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(
				R.layout.vertical_list_t1, parent, false);
		RelativeLayout replyLayout = (RelativeLayout) rowView.findViewById(R.id.item_reply);
		replyLayout.setVisibility(View.VISIBLE);
		final ResultPayload item = (ResultPayload) getItem(position);
		itemImage = (ImageView) rowView.findViewById(R.id.item_image);
		nameText = (TextView) rowView.findViewById(R.id.item_name);
		pointText = (TextView) rowView.findViewById(R.id.item_point);
		ddayText = (TextView) rowView.findViewById(R.id.item_dday);
		statusImage = (ImageView) rowView.findViewById(R.id.item_status);
		rateProgress = (ProgressBar) rowView.findViewById(R.id.item_rate_limit);
		limitRateText = (TextView) rowView.findViewById(R.id.item_limit_rate_txt);
		likeLayout = (RelativeLayout) rowView.findViewById(R.id.item_like);
		likeImage = (ImageView) likeLayout.findViewById(R.id.item_like_img);
		likeText = (TextView) likeLayout.findViewById(R.id.item_like_txt);
		this.replyLayout = (RelativeLayout) rowView.findViewById(R.id.item_reply);
		replyText = (TextView) this.replyLayout.findViewById(R.id.item_reply_txt);
		categoryLayout = (LinearLayout) rowView.findViewById(R.id.item_category);

		UniversalImageLoader.displayImage(context, item.payloadA, itemImage, UniversalImageLoader.vertical_product_default);
		// payloadC picks the status icon: "w" or "W" shows new, "c" or "C" shows ended, and any
		// other value shows join; a null payloadC throws here.
		if (item.payloadC.equalsIgnoreCase("w")) {
			try {
				// An OutOfMemoryError while setting the icon is caught, so the row is still
				// returned without it.
				statusImage.setImageResource(R.drawable.vertical_list_status_ico_new);
			}
			catch (OutOfMemoryError e) {
			}
		}
		else if (item.payloadC.equalsIgnoreCase("c")) {
			try {
				statusImage.setImageResource(R.drawable.vertical_list_status_ico_end);
			}
			catch (OutOfMemoryError e) {
			}
		}
		else {
			try {
				statusImage.setImageResource(R.drawable.vertical_list_status_ico_join);
			}
			catch (OutOfMemoryError e) {
			}
		}
		categoryLayout.setVisibility(View.GONE);
		// payloadQ must be a whole-number string; e.g. "45" sets the bar to 45 and the text to 45
		// followed by the participation_percent string.
		rateProgress.setProgress(Integer.parseInt(item.payloadQ));
		limitRateText.setText(item.payloadQ
				+ context.getString(R.string.participation_percent));
		nameText.setText(item.payloadM);
		// The point text is the formatted payloadB with a leading plus sign.
		String point = "+"
				+ DateFormatter
				.formatThousandsText(item.payloadB);
		pointText.setText(point);
		ddayText.setText(
				DateFormatter.formatDday(context, item.payloadD));
		likeLayout.setVisibility(View.VISIBLE);
		replyLayout.setVisibility(View.VISIBLE);
		likeText.setText(item.payloadJ);
		replyText.setText(item.payloadK);
		// payloadG "Y" shows the plain background and the like-off icon; any other value shows the
		// like-on icon.
		if ("Y".equals(item.payloadG)) {
			likeLayout.setBackgroundResource(R.drawable.vertical_list_bottom_btn_nor);
			try {
				likeImage.setImageResource(R.drawable.vertical_list_like_off_ico);
			}
			catch (OutOfMemoryError e) {
			}
		}
		else {
			likeLayout.setBackgroundResource(R.drawable.sub_common_bottom_btn);
			try {
				likeImage.setImageResource(R.drawable.vertical_list_like_on_ico);
			}
			catch (OutOfMemoryError e) {
			}
		}

		// Each row gets its own listener carrying that row's item, so a click acts on the right
		// entry.
		likeLayout.setOnClickListener(new LikeButtonListener(this, item));
		return rowView;
	}
}
