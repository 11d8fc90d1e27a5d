/*
 * Keeps the page indicator dots on AdvertisingActivity in step with its ViewPager. When the last
 * page is reached and the activity's ready flag is set, it schedules a delayed message to the
 * activity's handler.
 */
package app.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ralrenix.mrp.R;

final class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {

    private AdvertisingActivity owner;


    IndicatorPageChangeListener(AdvertisingActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The old dot is switched off first because pageIndex still names the previous page at
        // this point. An OutOfMemoryError while setting either image is caught, so pageIndex is
        // still updated.
        try {
            ((ImageView) owner.pagerMaker.getChildAt(owner.pageIndex)).setImageResource(R.drawable.page_ind_off);
        } catch (OutOfMemoryError e) {
        }
        try {
            ((ImageView) owner.pagerMaker.getChildAt(position)).setImageResource(R.drawable.page_ind_on);
        } catch (OutOfMemoryError e2) {
        }
        owner.pageIndex = position;
        // Example: with count 3, selecting position 2 while ready is set sends message 291 one
        // second later.
        if (owner.count - 1 == position && owner.ready) {
            owner.handler.sendEmptyMessageDelayed(291, 1000);
        }
    }
}
