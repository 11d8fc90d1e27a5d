/*
 * Fills its owner's grid view from the owner's loader results. At position 0, when there are
 * banner items, it inflates a banner header whose ViewPager gets one image page and one indicator
 * dot per item. It then makes sure the grid has a ProductListAdapter and appends the pending items
 * to it. owner.loader.loadResults and owner.gridView must be set before run. IndicatorPageListener
 * and ItemClickListener3 both get this task, which handles page changes and banner taps. Any
 * Exception inside run is printed and swallowed, so a failure part-way leaves whatever was already
 * added.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

import java.util.ArrayList;

final class BannerLoaderTask implements Runnable {

	LinearLayout pagerIndicator;
	private ViewPager pager;
	private ImagePagerAdapter bannerAdapter;
	final BubblelandActivity owner;
	private final int position;
	int index;

	BannerLoaderTask(BubblelandActivity owner, int position) {
		this.owner = owner;
		this.position = position;
		this.index = 0;
	}

	@SuppressLint("NewApi")
	@Override
	public final void run() {

		try {

			// The banner is built only for position 0 and only when there are banner items; in
			// every other case run goes straight to the adapter and list items.
			if (!owner.loader.loadResults.items.isEmpty() && position == 0) {
				ArrayList<TextEntry> bannerItems = owner.loader.loadResults.items;
				LayoutInflater inflater = (LayoutInflater) owner.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
				View listHeader = inflater.inflate(R.layout.layout_banner, owner.gridView, false);
				listHeader.setClickable(false);

				// The header is added only when the grid has none yet, so a second run does not
				// stack a second banner.
				if (owner.gridView.headerViews.size() == 0) {
					owner.gridView.addHeaderView(listHeader);
				}
				
				pager = (ViewPager) listHeader.findViewById(R.id.pager);
				pagerIndicator = (LinearLayout) listHeader.findViewById(R.id.pagermaker);
				bannerAdapter = new ImagePagerAdapter();
				pager.setAdapter(bannerAdapter);
				pager.setScrollbarFadingEnabled(true);
				pager.setOnPageChangeListener(new IndicatorPageListener(this));

				int size = bannerItems.size();
				// Each banner item adds exactly one dot and one page, so dot i matches page i;
				// three items give three dots and three pages.
				for (int i = 0; i < size; i++) {
					ImageView indicator = new ImageView(BubblelandActivity.getInstance());
					indicator.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					// An OutOfMemoryError while setting the dot image is swallowed, and the dot
					// view is still added so the count stays aligned with the pages.
					try{
						indicator.setImageResource(R.drawable.page_ind_off);
					}catch(OutOfMemoryError err){}
					pagerIndicator.addView(indicator);

					TextEntry banner = bannerItems.get(i);

					ImageView bannerImg = new ImageView(BubblelandActivity.getInstance());
					bannerImg.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					bannerImg.setScaleType(ScaleType.FIT_XY);					
					
					// The image URL comes from the item's text2, with the library's vertical
					// product placeholder shown until it loads.
					UniversalImageLoader.displayImage(BubblelandActivity.getInstance(), banner.text2, bannerImg, UniversalImageLoader.vertical_product_default);
					bannerImg.setOnClickListener(new ItemClickListener3(this, banner));
					bannerAdapter.views.add(bannerImg);
					bannerAdapter.notifyDataSetChanged();

				}

				// The first dot is switched on because the pager starts on page 0; child 0 exists
				// because the item list was checked as non-empty.
				try{
					((ImageView) pagerIndicator.getChildAt(0)).setImageResource(R.drawable.page_ind_on);
				}catch(OutOfMemoryError err){}

			}
			
			// The adapter is created once on the first run and reused afterwards, so later runs
			// only append rows.
			if(owner.adapter == null){		
				
				owner.adapter = new ProductListAdapter(BubblelandActivity.getInstance());
				owner.gridView.setAdapter(owner.adapter);
			}
			
			addListItems();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Appends every pending item to the adapter and refreshes it once. With more than nine items
	 * it sets owner.loadingDone: ten items set it, while nine leave it unchanged. An empty list
	 * changes nothing.
	 */
	private void addListItems() {

		ArrayList<OrderDetail> items = owner.loader.loadResults.pendingItems;

		if (!items.isEmpty()) {
			for (OrderDetail item : items) {
				owner.adapter.itemList.add(item);
			}
			owner.adapter.notifyDataSetChanged();
			
			if(items.size()>9){
				owner.loadingDone = true;
			}
		}
	}
}
