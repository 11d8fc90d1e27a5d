/*
 * Keeps the banner indicator in step with the pager: on each page selection it turns off the dot
 * at loader.currentPage, lights the dot at the new position, and stores that position back in the
 * loader. Out-of-memory errors while setting either drawable are ignored.
 */
package app.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ralrenix.mrp.R;

final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
	private BannerLoader loader;
	
	BannerPageChangeListener(BannerLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public final void onPageScrollStateChanged(final int position) {
	}

	@Override
	public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
	}

	public final void onPageSelected(final int position) {
		try {
			((ImageView) this.loader.pagerIndicatorLayout.getChildAt(this.loader.currentPage)).setImageResource(R.drawable.page_ind_off);
		} catch (OutOfMemoryError e) {
		}
		try {
			((ImageView) this.loader.pagerIndicatorLayout.getChildAt(position)).setImageResource(R.drawable.page_ind_on);
		} catch (OutOfMemoryError e) {
		}
		this.loader.currentPage = position;
	}
}
