package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

/**
 * Lists the reviews of one box (tag is its index). A null entry (no reviews) gives an empty row;
 * only the user's own reviews show the delete button.
 */
public final class ReviewListAdapter extends BaseAdapter {
	NullSlotList items = new NullSlotList();
	FragmentActivity activity;
	String tag;

	public ReviewListAdapter(FragmentActivity activity, String tag) {
		this.activity = activity;
		this.tag = tag;
	}

	@Override
	public final int getCount() {
		return items.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.items.isEmpty() ? null : items.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		view = activity.getLayoutInflater().inflate(R.layout.dianbox_reviews_item, parent, false);
		ReviewItem review = (ReviewItem) getItem(position);
		if (review != null) {
			view.findViewById(R.id.adapterlayout).setVisibility(View.VISIBLE);
			UniversalImageLoader.displayImage(activity, review.userProfile, (ImageView) view.findViewById(R.id.item_image), UniversalImageLoader.userface_default);
			((TextView) view.findViewById(R.id.user_id)).setText(review.userName);
			((TextView) view.findViewById(R.id.r_date)).setText(DateFormatter.toIsoDate(review.regDate));
			((TextView) view.findViewById(R.id.content)).setText(review.comment);
			View delete = view.findViewById(R.id.delete);
			delete.setVisibility("Y".equals(review.isMine) ? View.VISIBLE : View.GONE);
			delete.setOnClickListener(new DeleteReviewClickListener(this, review));
		}
		return view;
	}
}
