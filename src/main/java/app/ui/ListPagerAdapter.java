/*
 * Pages through a fixed list of ready-made Views in a ViewPager. instantiateItem adds the view for
 * a position to the pager and returns that same view as the page key, destroyItem removes it
 * again, and isViewFromObject matches key and view by identity. No page state is saved or
 * restored.
 */
package app.ui;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * 리스트용 페이저 어댑터 클래스
 */
public final class ListPagerAdapter extends PagerAdapter {
	/*
	 * Data Fields.
	 */
	private ArrayList views=null;
	
	/*
	 * Constructors.
	 */
    public ListPagerAdapter(ArrayList views) {
    	// The list is kept by reference, not copied; null is allowed and yields zero pages.
    	this.views = views;
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#getCount()
     */
    @Override
    public final int getCount() {
    	if (views != null) {
    		// One page per element of the list.
    		return views.size();
    	}
    	return 0;
    }
    
    /*
     * (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View, java.lang.Object)
     */
    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        // Identity works because instantiateItem returns the view itself as the key.
        return arg0 == arg1;
    }
    
    /*
     * (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.View, int, java.lang.Object)
     */
    @Override
    public final void destroyItem(View collection, int position, Object arg2) {
    	((ViewPager) collection).removeView((View)views.get(position));
    }
 
    /*
     * (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#finishUpdate(android.view.View)
     */
    @Override
    public final void finishUpdate(View arg0) {
    	;
    }
 
    /*
     * (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.View, int)
     */
    @Override
    public final Object instantiateItem(View view, int position) {
        ((ViewPager)view).addView((View)views.get(position), 0);
        // The view doubles as the page key passed later to destroyItem and isViewFromObject.
        return views.get(position);
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#restoreState(android.os.Parcelable, java.lang.ClassLoader)
     */
    @Override
    public final void restoreState(Parcelable arg0, ClassLoader arg1) {
    	;
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#saveState()
     */
    @Override
    public final Parcelable saveState() {
    	// Returning null means the pager stores nothing for this adapter.
    	return null;
    }
    
    /*
     * (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#startUpdate(android.view.View)
     */
    @Override
    public final void startUpdate(View arg0) {
    	;
    }
}
