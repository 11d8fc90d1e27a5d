/*
 * Adapts the public views list to a ViewPager. The page count is the list size, and each page
 * object is the view itself, so isViewFromObject compares by identity.
 */
package app.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pager adapter that shows a fixed list of views.
 */
public final class ImagePagerAdapter extends PagerAdapter {
	/**
	 * Callers fill this list and then call notifyDataSetChanged, so the pager sees the new count.
	 */
	public ArrayList<View> views = new ArrayList<View>();

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(final View view, final Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(final View container, final int position) {
		View view = null;
		// If the view already has a parent, addView throws IllegalStateException. That exception
		// is swallowed, and the view is still returned as the page object.
		try {
			view = views.get(position);
			((ViewPager) container).addView(view);
		} catch (final IllegalStateException e) {
		}
		return view;
	}

	/**
	 * Both destroyItem overloads remove the page view from its container; one takes a ViewGroup
	 * and the other a View.
	 */
	@Override
	public void destroyItem(final ViewGroup container, final int position,
			final Object object) {
		container.removeView((View) object);
	}

	@Override
	public void destroyItem(final View container, final int position,
			final Object view) {
		((ViewPager) container).removeView((View) view);
	}
}
