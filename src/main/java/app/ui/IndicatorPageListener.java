/*
 * Keeps the banner pager's dot indicator in step with the selected page, with owner.index
 * recording which dot is lit.
 */
package app.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ralrenix.mrp.R;

final class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    private BannerLoaderTask owner;

    IndicatorPageListener(BannerLoaderTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The old dot is switched off before owner.index is overwritten, so going from page 2 to 3
        // turns dot 2 off and dot 3 on. A failed image load is skipped, but the index still moves.
        try {
            ((ImageView) owner.pagerIndicator.getChildAt(owner.index)).setImageResource(R.drawable.page_ind_off);
        } catch (OutOfMemoryError e) {
        }
        try {
            ((ImageView) owner.pagerIndicator.getChildAt(position)).setImageResource(R.drawable.page_ind_on);
        } catch (OutOfMemoryError e) {
        }
        owner.index = position;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
