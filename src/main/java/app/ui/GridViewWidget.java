package app.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * Grid of the vertical list screens with header rows (the banner pager) above the items. The
 * headers come first in the adapter positions, where getItem gives null.
 */
public class GridViewWidget extends GridView {
	ArrayList<View> headerViews = new ArrayList<View>();
	private ListAdapter items;

	public GridViewWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addHeaderView(View header) {
		headerViews.add(header);
		if (items != null) {
			setAdapter(items);
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		items = adapter;
		super.setAdapter(new HeaderAdapter());
	}

	private final class HeaderAdapter extends BaseAdapter {
		HeaderAdapter() {
			items.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}
			});
		}

		public int getCount() {
			return headerViews.size() + items.getCount();
		}

		public Object getItem(int position) {
			return position < headerViews.size() ? null : items.getItem(position - headerViews.size());
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getItemViewType(int position) {
			return position < headerViews.size() ? IGNORE_ITEM_VIEW_TYPE : 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (position < headerViews.size()) {
				return headerViews.get(position);
			}
			return items.getView(position - headerViews.size(), convertView, parent);
		}
	}
}
