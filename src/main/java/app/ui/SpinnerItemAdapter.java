/*
 * Binds SettingStore entries to the common_spinner_item layout. getView and getDropDownView run
 * the same steps, so the closed spinner and its drop-down look alike. Rows are recycled through
 * convertView and inflated without a parent.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrenix.mrp.R;

/**
 * Spinner adapter over a NullSlotList. Each row shows the label of a SettingStore entry.
 */
public final class SpinnerItemAdapter extends BaseAdapter {

	public SpinnerItemAdapter(Context paymentActivity)
	{
		this.context = paymentActivity;
	}

	public final int getCount() {
		return this.items.items.size();
	}

	/**
	 * Both checks guard the same empty case. A position past the end still reaches get unchecked.
	 */
	public final Object getItem(int position) {
		if (this.items.items.size() == 0)
		{
			return null;
		}

		NullSlotList list = this.items;
		if (list.items.isEmpty())
		{
			return null;
		}

		return list.items.get(position);
	}

	/**
	 * Every row reports id 0, so ids cannot tell items apart.
	 */
	public final long getItemId(int position) {
		return 0;
	}

	public final View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
		View view = convertView;
		if (view == null)
		{
			// With a null parent, the root's layout parameters from the XML are not applied.
			view = inflater.inflate(R.layout.common_spinner_item, null);
		}

		TextView title = (TextView) view.findViewById(R.id.spinner_item);

		// The cast requires every non-null slot to be a SettingStore, and anything else throws
		// ClassCastException.
		SettingStore item = (SettingStore) getItem(position);

		// A null slot keeps whatever text the recycled view last showed.
		if (item != null)
		{
			title.setText(item.label);
		}

		return view;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
		View view = convertView;
		if (view == null)
		{
			view = inflater.inflate(R.layout.common_spinner_item, null);
		}

		TextView title = (TextView) view.findViewById(R.id.spinner_item);

		SettingStore item = (SettingStore) getItem(position);

		if (item != null)
		{
			title.setText(item.label);
		}

		return view;
	}

	/**
	 * Public, so callers fill it directly, and notifyDataSetChanged is needed after each change.
	 */
	public NullSlotList items = new NullSlotList();

	private Context context = null;

}
