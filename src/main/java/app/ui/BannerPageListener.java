/*
 * Keeps the banner's dot indicator in step with the ViewPager: on each page change it dims the dot
 * stored in currentPage, lights the dot for the new position, then stores that position.
 */
package app.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ralrenix.mrp.R;

final class BannerPageListener implements ViewPager.OnPageChangeListener 
{
	private SuccessCallback3 banner;
	
	BannerPageListener(SuccessCallback3 banner)
	{
		this.banner = banner;
	}
	
	public final void onPageSelected(int position) 
	{
		// OutOfMemoryError is swallowed, so a failed drawable load leaves that dot unchanged
		// rather than ending the app.
		try
		{
			((ImageView)banner.pageIndicator.getChildAt(banner.currentPage)).setImageResource(R.drawable.page_ind_off);
		}
		catch (OutOfMemoryError oom) {}

		try
		{
			((ImageView)banner.pageIndicator.getChildAt(position)).setImageResource(R.drawable.page_ind_on);
		}
		catch (OutOfMemoryError oom) {}
		
		banner.currentPage = position;
	}
	
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
	
	public final void onPageScrollStateChanged(int state) {}
}
