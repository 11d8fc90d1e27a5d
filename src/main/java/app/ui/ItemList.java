package app.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The lock screen's pager (R.id.lockpager). It pages a PagerAdapterBase, redraws when the adapter's
 * dataSetObservable changes, and keeps the shown page in currentPosition.
 */
public class ItemList extends ViewPager {

	public int currentPosition = 0;
	private OnPageChangeListener listener = new SimpleOnPageChangeListener();

	public ItemList(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				currentPosition = position;
				listener.onPageSelected(position);
			}
		});
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	public void setAdapter(final PagerAdapterBase adapter) {
		final PagerAdapter pages = new PagerAdapter() {
			@Override
			public int getCount() {
				return adapter.getCount();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return adapter.isViewFromObject(view, (View) object);
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				return adapter.instantiateItem(ItemList.this, position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				adapter.destroyItemCompat(ItemList.this, (View) object);
			}
		};
		adapter.dataSetObservable.registerObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				pages.notifyDataSetChanged();
			}
		});
		super.setAdapter(pages);
	}

	/** An entry that SortOrderComparator orders by its order field. */
	static final class SortableItem {
		int order;
	}
}
