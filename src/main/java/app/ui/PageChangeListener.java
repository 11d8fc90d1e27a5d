package app.ui;

import android.support.v4.view.ViewPager;

/**
 * Refreshes the lock screen slider's icon and point badges for the page that is turned to; the
 * item its page was made for is not kept.
 */
final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private LockScreenPagerAdapter adapter;

	PageChangeListener(LockScreenPagerAdapter adapter, ParcelItem item) {
		this.adapter = adapter;
	}

	@Override
	public void onPageSelected(int position) {
		adapter.updateEventDrawable();
		adapter.updateActionPoint();
	}
}
