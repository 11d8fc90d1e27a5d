/*
 * Moves the highlighted dot of a BannerRunnable's page indicator to whichever page the ViewPager
 * selects; only page selection is handled.
 */
package app.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ralrenix.mrp.R;

final class PageIndicatorListener
        implements
        ViewPager.OnPageChangeListener {

    @Override
    public final void onPageScrollStateChanged(int i) {

    }

    @Override
    public final void onPageSelected(int index) {
        try {
            // For example, with count 0 and page 2 selected, child 0 gets the off image, child 2
            // gets the on image, and count becomes 2. Each image change catches OutOfMemoryError
            // on its own, so count is still updated. pageIndicator needs a child for every page
            // index.
            ImageView currentIndicator = (ImageView) owner.pageIndicator
                    .getChildAt(owner.count);
            currentIndicator
                    .setImageResource(R.drawable.page_ind_off);
        } catch (OutOfMemoryError err) {
        }
        try {
            ImageView nextIndicator = (ImageView) owner.pageIndicator
                    .getChildAt(index);
            nextIndicator
                    .setImageResource(R.drawable.page_ind_on);
        } catch (OutOfMemoryError err) {
        }
        owner.count = index;
    }

    @Override
    public final void onPageScrolled(int i, float f, int j) {
        return;
    }

    private BannerRunnable owner;

    PageIndicatorListener(BannerRunnable bannerrunnable) {
        owner = bannerrunnable;
    }
}
