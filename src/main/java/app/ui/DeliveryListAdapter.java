/*
 * Feeds a ServiceActivity's list from a NullSlotList of SnapshotInfo items. Each bound row shows
 * category and name, a status icon, and a delete area wired to DeleteClickListener2. A null slot
 * still counts as a row, but it gets no data, icon or listener set.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;

public final class DeliveryListAdapter extends BaseAdapter{

	public DeliveryListAdapter(ServiceActivity deliveryActivity) {
		holder = deliveryActivity;
	}

	public final int getCount() {
		return items.items.size();
	}

	/**
	 * An empty list yields null instead of reaching get.
	 */
	public final Object getItem(int position) {
		if (items.items.isEmpty())
		{
			return null;
		}

		return items.items.get(position);
	}

	public final long getItemId(int position) {
		return 0;
	}

	public final View getView(int position, View rowView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater)holder.getSystemService("layout_inflater");
		if (rowView == null)
		{
			rowView = inflater.inflate(R.layout.delivery_listitem,parent,false);
		}

		RelativeLayout datalayout = (RelativeLayout)rowView.findViewById(R.id.datalayout);

		final SnapshotInfo item = (SnapshotInfo) getItem(position);

		if (item != null)
		{
			datalayout.setVisibility(View.VISIBLE);

			// These fields hold the views of the row bound most recently, not one set per row.
			noticeImage = (ImageView) rowView.findViewById(R.id.notice_img);
			noticeTitle = (TextView) rowView.findViewById(R.id.notice_title);
			deleteLayout = (RelativeLayout)rowView.findViewById(R.id.deletelayout);

			// If the category has no entry in ResourceIdMap.idMap, the lookup throws and the title
			// falls back to the bare name. Otherwise a category text Foo and name Bar give
			// "Foo-Bar".
			try
			{
				String typeText = holder.getString(ResourceIdMap.idMap.get(item.category));
				noticeTitle.setText(typeText + "-" + item.name);
			}
			catch (Exception e)
			{
				noticeTitle.setText(item.name);
			}

			// Only status "A" gets the selected icon, and any other value gets the normal one.
			// status must be non-null here.
			if (item.status.equals("A"))
			{
				try
				{
					noticeImage.setImageResource(R.drawable.setting_select_pre_ico);
				}
				catch (OutOfMemoryError e)
				{}
			}
			else
			{
				try
				{
					noticeImage.setImageResource(R.drawable.setting_select_nor_ico);
				}
				catch (OutOfMemoryError e)
				{}
			}

			deleteLayout.setOnClickListener(new DeleteClickListener2(this, item));
		}

		return rowView;
	}

	NullSlotList items = new NullSlotList();

	ServiceActivity holder;

	private ImageView noticeImage;
	private TextView noticeTitle;

	private RelativeLayout deleteLayout;
}
