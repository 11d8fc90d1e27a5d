/*
 * Runs on the DianboxActivity's load result to build a swipeable banner header and fill the
 * product grid. Banner entries from result.items become image pages in an ImagePagerAdapter, each
 * with a matching dot in the indicator layout; BannerPageChangeListener later reads
 * pagerIndicatorLayout and currentPage to move the lit dot. Result tags are then appended to the
 * owner's VerticalListAdapter, which is created on first use. The banner is built only when
 * position is 0, so later result pages only add grid items.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;

import java.util.ArrayList;

final class BannerLoader implements Runnable {
	final DianboxActivity owner;
	LinearLayout pagerIndicatorLayout;
	private ViewPager bannerPager;
	private ImagePagerAdapter bannerAdapter;
	private final int position;
	
	/**
	 * Index of the lit indicator dot; it starts at 0 to match the dot lit at the end of run, and
	 * BannerPageChangeListener keeps it updated.
	 */
	int currentPage;

	BannerLoader(DianboxActivity owner, int position){
		this.owner = owner;
		this.position = position;
		this.currentPage = 0;
	}

	@SuppressLint("NewApi")
	@Override
	public final void run() {
		if (this.owner.loadTask.result.items.isEmpty() == false) {
			// 배너설정 및 추가
			if (this.position == 0) {
				ArrayList<TextEntry> bannerList = this.owner.loadTask.result.items;
				LayoutInflater inflater = (LayoutInflater) this.owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View banner = inflater.inflate(R.layout.layout_banner, this.owner.gridView, false);
				banner.setClickable(false);
				// Keeps a second banner header from stacking when the grid already has one.
				if (this.owner.gridView.headerViews.size() == 0) {
					this.owner.gridView.addHeaderView(banner);
				}

				this.bannerPager = (ViewPager) banner.findViewById(R.id.pager);
				this.pagerIndicatorLayout = (LinearLayout) banner.findViewById(R.id.pagermaker);

				this.bannerAdapter = new ImagePagerAdapter();
				this.bannerPager.setAdapter(this.bannerAdapter);
				this.bannerPager.setScrollbarFadingEnabled(true);
				this.bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
				
				int length = bannerList.size();
				for (int j = 0; j < length; j++) {
					// 배너 인디케이터 설정
					ImageView pagerImage = new ImageView(DianboxActivity.getInstance());
					pagerImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					// An out-of-memory error while setting the drawable is swallowed, leaving the
					// dot blank instead of crashing.
					try {
						pagerImage.setImageResource(R.drawable.page_ind_off);
					} catch (OutOfMemoryError e) {
					}
					this.pagerIndicatorLayout.addView(pagerImage);

					// 배너 내용설정
					TextEntry item = bannerList.get(j);

					ImageView bannerImage = new ImageView(DianboxActivity.getInstance());
					bannerImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
					bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
					try {
						bannerImage.setImageResource(R.drawable.vertical_mainbanner_default_bg);
					} catch (OutOfMemoryError e) {
					}

					UniversalImageLoader.displayImage(DianboxActivity.getInstance(), item.text2, bannerImage, UniversalImageLoader.vertical_product_default);
					bannerImage.setOnClickListener(new BannerItemClickListener(this, item));
					this.bannerAdapter.views.add(bannerImage);
					// Notifies after each page so the pager sees the growing view list.
					this.bannerAdapter.notifyDataSetChanged();
				}
				// 배너 인디케이터의 첫번째 표시
				try {
					((ImageView) this.pagerIndicatorLayout.getChildAt(0)).setImageResource(R.drawable.page_ind_on);
				} catch (OutOfMemoryError e) {
				}
			}
		}

		// 상품목록 설정 및 보여주기
		if (this.owner.adapter == null) {
			this.owner.adapter = new VerticalListAdapter(DianboxActivity.getInstance());
			this.owner.gridView.setAdapter(this.owner.adapter);
		}
		// Grid items come from result.tags and are appended even when the banner branch was
		// skipped.
		ArrayList<ResultPayload> items = this.owner.loadTask.result.tags;
		if (items.isEmpty() == false) {
			for (ResultPayload item : items) {
				this.owner.adapter.items.add(item);
			}
			this.owner.adapter.notifyDataSetChanged();
			
			// More than nine tags marks loading complete; for example 10 tags sets isLoadComplete,
			// while 9 or fewer leave it as it was.
			if (items.size() > 9) {
				this.owner.isLoadComplete = true;
			}
		}
	}
}
