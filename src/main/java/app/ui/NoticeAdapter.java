/*
 * List adapter that renders notice rows from items.items, each expected to be a
 * StringBundleParcel. getView reuses or inflates a row and shows secondText as the title and
 * fourthText as a formatted date. It shows the new icon when that date is less than six whole days
 * old.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class NoticeAdapter extends BaseAdapter {

	NullSlotList items = new NullSlotList();
	private NoticeActivity context;
	private TextView titleView;
	private TextView dateView;
	private ImageView newIcon;

	public NoticeAdapter(NoticeActivity context) {
		this.context = context;
	}

	@Override
	public final int getCount() {
		return items.items.size();
	}

	@Override
	public final Object getItem(int location) {
		// An empty list yields null. Any other position goes straight to the list, so an index out
		// of range throws.
		if (items.items.isEmpty()) {
			return null;
		} else {
			return items.items.get(location);
		}
	}

	@Override
	public final long getItemId(int id) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup viewGroup) {

		LayoutInflater inflator = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			convertView = inflator.inflate(R.layout.setting_notice_default, viewGroup, false);
		}

		titleView = (TextView) convertView.findViewById(R.id.notice_title);
		dateView = (TextView) convertView.findViewById(R.id.notice_date);
		newIcon = (ImageView) convertView.findViewById(R.id.notice_new);

		StringBundleParcel item = (StringBundleParcel) getItem(position);

		try {
			titleView.setText(item.secondText);
			dateView.setText(DateFormatter.toIsoDate(item.fourthText));

			SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			Date currentTime = new Date(System.currentTimeMillis());

			// fourthText must parse with the yyyy-MM-dd pattern. When it doesn't, the error is
			// printed and the icon keeps whatever visibility the recycled row already had.
			long strDateTime = simpleDate.parse(item.fourthText).getTime();

			// Whole days come from integer division of the millisecond gap, so 5.9 days gives 5
			// and the icon shows, while exactly 6 days hides it. A date in the future gives a
			// negative count and also shows the icon.
			int diff = (int) ((currentTime.getTime() - strDateTime) / (24 * 60 * 60 * 1000));
			if (diff < 6) {
				newIcon.setVisibility(View.VISIBLE);
			} else {
				newIcon.setVisibility(View.GONE);
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return convertView;
	}
}
