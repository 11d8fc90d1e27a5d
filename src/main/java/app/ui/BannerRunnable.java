/*
 * Runs against the owner activity's finished load: on the first page it builds a swipeable banner
 * header from response.accounts, then it appends response.secondaryItems to the grid's
 * TaskItemAdapter. Each account adds one indicator dot to pageIndicator and one full-size image
 * page to ImagePagerAdapter. The page-change listener is built with this runnable, so it can reach
 * pageIndicator and count. Any exception is printed and swallowed, so a failure part-way leaves
 * whatever header, dots or items were already added.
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

final class BannerRunnable
  implements Runnable
{
  LinearLayout pageIndicator;
  private ImagePagerAdapter bannerAdapter;
  private ViewPager pager;
  /**
   * Only position 0 builds the banner; any other value skips straight to appending list items.
   */
  private final int position;
  final ActionListActivity owner;
  int count;

  BannerRunnable(ActionListActivity paramActionListActivity, int paramInt)
  {
    this.owner = paramActionListActivity;
    this.position = paramInt;
    this.count = 0;
  }

  @SuppressLint({"NewApi"})
  public final void run()
  {
    try
    {
      // The banner needs both a non-empty account list and the first page; this guarantees at
      // least one dot exists for the getChildAt(0) call below.
      if ((!this.owner.loadTask.response.accounts.isEmpty()) && (this.position == 0)) {
        ArrayList<TextEntry> linkData = this.owner.loadTask.response.accounts;
        LayoutInflater localLayoutInflater = (LayoutInflater)this.owner.getSystemService("layout_inflater");
        // The grid is passed as parent only so its layout params apply; attachToRoot is false
        // because the view is attached as a header below.
        View localView1 = localLayoutInflater.inflate(R.layout.layout_banner, this.owner.gridView, false);
        localView1.setClickable(false);
        // A header is added only when the grid has none, so running again does not stack a second
        // banner.
        if (this.owner.gridView.headerViews.size() == 0) {
          this.owner.gridView.addHeaderView(localView1);
        }
        this.pager = ((ViewPager)localView1.findViewById(R.id.pager));
        this.pageIndicator = ((LinearLayout)localView1.findViewById(R.id.pagermaker));
        this.bannerAdapter = new ImagePagerAdapter();
        this.pager.setAdapter(this.bannerAdapter);
        this.pager.setScrollbarFadingEnabled(true);
        this.pager.setOnPageChangeListener(new PageIndicatorListener(this));

        // One dot and one page per account, in list order, so dot i matches page i; 3 accounts
        // give 3 dots and 3 pages.
        int adCount = linkData.size();
        for (int i = 0; i < adCount; i++)
        {
          ImageView localImageView1 = new ImageView(ActionListActivity.getInstance());
          localImageView1.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
          try
          {
            // A failed decode leaves the dot blank, but it is still added so dot indexes stay
            // aligned with pages.
            localImageView1.setImageResource(R.drawable.page_ind_off);
          }
          catch (OutOfMemoryError localError1)
          {
          }

          this.pageIndicator.addView(localImageView1);

          TextEntry localLinkData = (TextEntry)linkData.get(i);
          ImageView localImageView2 = new ImageView(ActionListActivity.getInstance());
          localImageView2.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
          localImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
          try
          {
            // The default background shows until the loader delivers the image whose address is in
            // text2.
            localImageView2.setImageResource(R.drawable.vertical_mainbanner_default_bg);
          }
          catch (OutOfMemoryError localError2)
          {
          }

          UniversalImageLoader.displayImage(ActionListActivity.getInstance(), localLinkData.text2, localImageView2, UniversalImageLoader.vertical_product_default);
          localImageView2.setOnClickListener(new BannerDeleteClickListener(this, localLinkData));
          this.bannerAdapter.views.add(localImageView2);
          this.bannerAdapter.notifyDataSetChanged();
        }
        try
        {
          ((ImageView)this.pageIndicator.getChildAt(0)).setImageResource(R.drawable.page_ind_on);
        }
        catch (OutOfMemoryError localError3)
        {
        }

      }

      // The adapter is created on the first run only; later pages add to the same taskList.
      if (this.owner.adapter == null)
      {
        this.owner.adapter = new TaskItemAdapter(ActionListActivity.getInstance());
        this.owner.gridView.setAdapter(this.owner.adapter);
      }

      ArrayList<MenuItem> localArrayList = this.owner.loadTask.response.secondaryItems;

      // An empty page leaves the adapter untouched and sets neither loadingDone nor the ad-wall
      // entry.
      if (!localArrayList.isEmpty()) {
        for (MenuItem localOrderInfo : localArrayList) {
          this.owner.adapter.taskList.add(localOrderInfo);
        }
        // Exactly one branch runs for a non-empty page. With 10 or more items loadingDone is set;
        // a last page of 7 items gets the ad-wall entry, which the adapter draws as the last row.
        if (localArrayList.size() > 9) {
          this.owner.loadingDone = true;
        }
        if (localArrayList.size() < 10) {
          ActionListActivity.addTencentEntry(this.owner, localArrayList.size());
        }
        this.owner.adapter.notifyDataSetChanged();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
