/*
 * Runs after a TaskListActivity load and fills the grid from its result. For index 0 with a
 * non-empty banner list it inflates a banner header with a ViewPager and one indicator dot per
 * banner, wiring BannerPageListener, which reads and updates pageIndicator and currentPage. Then
 * it creates the grid adapter once and appends the secondary items through updateList, which also
 * sets the parent's paging flags. Any exception is printed and swallowed, so later steps are
 * skipped without a crash.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

import java.util.ArrayList;

final class SuccessCallback3 implements Runnable 
{
	final TaskListActivity parent;
	private final int index;
	LinearLayout pageIndicator;
	/**
	 * Index of the lit indicator dot; it starts at 0 to match the first dot being turned on after
	 * the loop.
	 */
	int currentPage;
	
    private ViewPager pager;
    private ImagePagerAdapter bannerAdapter;
    
    SuccessCallback3(TaskListActivity listener, int index)
	{
		parent = listener;
		this.index = index;
		
		currentPage = 0;
	}
	
	@SuppressLint("NewApi")
	public final void run() 
	{
		try
		{
			if (!parent.loadTask.result.accounts.isEmpty() && index == 0)
			{
				ArrayList<TextEntry> banners = parent.loadTask.result.accounts;
				
				LayoutInflater headerinflater = (LayoutInflater)parent.getSystemService(TaskListActivity.LAYOUT_INFLATER_SERVICE);
				View header = headerinflater.inflate(R.layout.layout_banner, parent.gridView, false);
				header.setClickable(false);
			
				// The header is added only when the grid has none, so a repeated callback does not
				// stack banners.
				if (parent.gridView.headerViews.size() == 0)
				{
					parent.gridView.addHeaderView(header);
				}
				
				pager = (ViewPager) header.findViewById(R.id.pager);
				pageIndicator = (LinearLayout) header.findViewById(R.id.pagermaker);
				bannerAdapter = new ImagePagerAdapter();
				pager.setAdapter(bannerAdapter);
				pager.setScrollbarFadingEnabled(true);
				pager.setOnPageChangeListener(new BannerPageListener(this));
				
				ImageView marker;
				int length = banners.size();
				for (int i = 0; i < length; i++)
				{
					marker = new ImageView(TaskListActivity.getInstance());
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					marker.setLayoutParams(layoutParams);
					
					try
					{
						marker.setImageResource(R.drawable.page_ind_off);
					}
					catch (OutOfMemoryError oom) {}
					
					pageIndicator.addView(marker);
					
					final TextEntry banner = banners.get(i);
					
					ImageView imageView = new ImageView(TaskListActivity.getInstance());
					
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
					imageView.setLayoutParams(params);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					
					UniversalImageLoader.displayImage(TaskListActivity.getInstance(), banner.text2, imageView, UniversalImageLoader.vertical_product_default);
				
					imageView.setOnClickListener(new BannerClickListener(this, banner));
					bannerAdapter.views.add(imageView); 
					bannerAdapter.notifyDataSetChanged();
				}
				
				// Lights the first dot, matching currentPage 0.
				try
				{
					((ImageView)pageIndicator.getChildAt(0)).setImageResource(R.drawable.page_ind_on);
				}
				catch (OutOfMemoryError oom) {}
			}
			
			if (parent.taskList == null)
			{
				parent.taskList = new ProductListAdapter2(TaskListActivity.getInstance());
				parent.gridView.setAdapter(parent.taskList);
			}
			
			updateList();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
    private void updateList()
    {
    	ArrayList<MenuItem> products = parent.loadTask.result.secondaryItems;
    	if (!products.isEmpty())
    	{
    		// hasPendingLoad makes the report with -1 happen only on the first non-empty batch.
    		if (!parent.hasPendingLoad)
    		{
    			parent.reportTencentClick(-1);
				parent.hasPendingLoad = true;
    		}
    		
			for (MenuItem product : products)
			{
				parent.taskList.items.add(product);
			}
			
			// A batch of ten or more sets reloadPending, and a shorter one is reported with its
			// size: 10 items set the flag and skip the report, 7 items report 7.
			if (products.size() > 9)
			{
				parent.reloadPending = true;
			}
			
			if (products.size() < 10)
			{
				parent.reportTencentClick(products.size());
			}
			
			parent.taskList.notifyDataSetChanged();
		}
    }
}
