/*
 * Feeds reply rows to a list from a NullSlotList, inflating each row fresh from
 * advertising_photo_reply_item and filling it from a MissionDetail. The fields map as follows:
 * extra2 gives the user image, description the name, extra5 (through toIsoDate) the date, extra1
 * the comment, and extra4 and extra3 the two counter texts.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

/**
 * 댓글 어댑터
 */
public final class ReplyAdapter extends BaseAdapter {

	NullSlotList items = new NullSlotList();
	private BackPressActivity context;

	/**
	 * 생성자
	 */
	public ReplyAdapter(final BackPressActivity context) {
		this.context = context;
	}

	@Override
	public final int getCount() {
		return this.items.items.size();
	}

	@Override
	public final Object getItem(final int arg0) {
		// An empty list yields null instead of an index error, and getView then leaves the row
		// unfilled.
		return this.items.items.isEmpty() ? null : this.items.items.get(arg0);
	}

	@Override
	public final long getItemId(final int arg0) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		LayoutInflater vi = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is never reused, so each call inflates a new row.
		View view = vi.inflate(R.layout.advertising_photo_reply_item, parent, false);
		MissionDetail item = (MissionDetail) getItem(position);
		if (item != null) {

			((LinearLayout) view.findViewById(R.id.adapter_layout)).setVisibility(0);
			// 유저 사진 설정
			ImageView user_photo = (ImageView) view.findViewById(R.id.item_image);
			UniversalImageLoader.displayImage(this.context, item.extra2, user_photo, UniversalImageLoader.vertical_product_default);

			// 텍스트 설정
			((TextView) view.findViewById(R.id.item_username)).setText(item.description);
			((TextView) view.findViewById(R.id.item_r_date)).setText(DateFormatter.toIsoDate(item.extra5));
			((TextView) view.findViewById(R.id.item_comment)).setText(item.extra1);
			((TextView) view.findViewById(R.id.vertical_list_reply_ico)).setText(item.extra4);
			((TextView) view.findViewById(R.id.vertical_list_like_on_ico)).setText(item.extra3);
		}
		return view;
	}
}
