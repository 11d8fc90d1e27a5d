/*
 * Shows a five-page image tutorial in a ViewPager, with a row of page indicators and a start
 * button. onCreate registers the activity in the ActivityManager list, builds one full-height
 * ImageView per drawable, and wires up the pager and the indicators. Page changes and indicator
 * taps both pass through selectIndicator, which keeps currentPage and the single disabled
 * indicator in step. access$3900 either opens the main screen when a udid is stored or runs
 * LoadDataTask. onDestroy unregisters the activity and strips drawables from the view tree.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;

import java.util.ArrayList;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	private ViewPager pager;

	private ListPagerAdapter pagerAdapter;
	/**
	 * Each entry gives one page and one indicator; initIndicators reads this many children from
	 * the R.id.ll layout, so that layout must hold at least five ImageView children.
	 */
	private static final int[] guideImages = new int[] {
			R.drawable.tutorial_01,
			R.drawable.tutorial_02,
			R.drawable.tutorial_03,
			R.drawable.tutorial_04,
			R.drawable.tutorial_05
	};
	/**
	 * Page ImageViews in page order; its size decides which page counts as the last one for
	 * showing the start button.
	 */
	private ArrayList pageViews;
	private ImageView[] indicators;
	/**
	 * Index of the page whose indicator is disabled; initIndicators sets it to 0.
	 */
	private int currentPage;
	private ImageView startButton;
	
	LoadDataTask loadTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//set my activitys
		ActivityManager manager = ActivityManager.InstanceHolder.instance;
		// Whichever activity registers first creates the list.
		if (manager.activities == null) {
			manager.activities = new ArrayList<>();
		}
		manager.activities.add(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_guide);
		
		pageViews = new ArrayList();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);
		
		for (int index = 0;index < guideImages.length; ++index) {
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(params);
			// An OutOfMemoryError while decoding is swallowed, so that page stays blank instead of
			// crashing the activity.
			try {
				imageView.setImageResource(guideImages[index]);
			} catch(OutOfMemoryError ex) {
				// Ignore...
			}
			
			pageViews.add(imageView);
		}
		
		pager = (ViewPager) findViewById(R.id.viewpager);
		pagerAdapter = new ListPagerAdapter(pageViews);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(this);
		
		startButton = (ImageView) findViewById(R.id.guide_start);
		startButton.setOnClickListener(new ClickForwarder(this));
		
		// Must come after setContentView, because it looks up the indicator layout in the inflated
		// content.
		initIndicators();
	}
	
	// goes straight to the main screen when a device id is stored, else asks for one
	static void access$3900(GuideActivity activity) {
		String loginId = SettingStore.loadAppInfo(activity).udid;
		// Both a null and an empty udid count as not stored.
		if (loginId != null && !loginId.isEmpty()) {
			activity.startActivity(new Intent(activity, ApplicationMainActivity.class));
			// Finishing removes the tutorial from the back stack once the main screen starts.
			activity.finish();
			return;
		}
		
		// The two runnables are LoadDataTask's callbacks; the task is kept in loadTask.
		activity.loadTask = new LoadDataTask(activity, new StartMainRunnable(activity),
				new ShowDialogRunnable6(activity));
		activity.loadTask.execute(new Void[0]);
	}
	
	private void initIndicators() {
		LinearLayout indicatorLayout = (LinearLayout) this.findViewById(R.id.ll);
		indicators = new ImageView[guideImages.length];
		
		for (int i = 0; i < guideImages.length; i++ ) {
			// Child i of the layout becomes indicator i; getChildAt returns null past the last
			// child, and the next line would then throw.
			indicators[i] = (ImageView)indicatorLayout.getChildAt(i);
			indicators[i].setEnabled(true);
			indicators[i].setOnClickListener(this);
			// The tag holds the page index that onClick reads back with an Integer cast.
			indicators[i].setTag(i);
		}
		
		currentPage = 0;
		// A disabled indicator marks the current page; all the others stay enabled.
		indicators[currentPage].setEnabled(false);
	}
	
	private void selectIndicator(int position) {
		// Out-of-range positions and the current page are ignored; with five pages, position 5 or
		// a repeated 2 changes nothing.
		if (position < 0 || position > guideImages.length - 1
				|| this.currentPage == position) {
			return;
		}
		
		// Because equal positions returned early, the new and old indicators are always different
		// views here.
		indicators[position].setEnabled(false);
		indicators[currentPage].setEnabled(true);
		currentPage = position;
	}

	@Override
	public void onPageScrollStateChanged(int position) {
		if (pageViews.size() - 1 == position) {
			startButton.setVisibility(View.VISIBLE);
		}

	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// arg0 is the leftmost visible page, so with five pages the button appears once page 4 is
		// reached; nothing here hides it again.
		if (pageViews.size() - 1 == arg0) {
			startButton.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Only the indicators register this listener, and each carries an Integer tag.
		int position = (Integer)(v.getTag());
		if (position >= 0  && position < guideImages.length) {
			// The indicator is updated once, either through onPageSelected or by the
			// selectIndicator call below; whichever runs second sees an equal position and
			// returns.
			pager.setCurrentItem(position);
		}
		selectIndicator(position);
	}

	@Override
	public void onPageSelected(int arg0) {
		selectIndicator(arg0);
	}
	
	@Override
	public void onDestroy() {
		// Undoes the registration made in onCreate.
		ActivityManager.InstanceHolder.instance.removeActivity(this);
		super.onDestroy();
		// Failures during cleanup are swallowed, so onDestroy does not throw.
		try {
			if (pager != null) {
				pager.destroyDrawingCache();
			}
			getWindow().getDecorView().refreshDrawableState();
			recursiveRecycle(
					getWindow().getDecorView());
		} catch (Exception e) {
			// Ignore...
		}
	}

	/**
	 * Walks the view tree depth first, clearing backgrounds and image drawables so the views stop
	 * referencing their bitmaps.
	 */
	public void recursiveRecycle(View root) {
		if (root == null)
			return;

		root.setBackgroundDrawable(null);
		root.setBackgroundResource(0);

		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;

			int count = group.getChildCount();
			for (int i = 0; i < count; i++) {
				recursiveRecycle(group.getChildAt(i));
			}

			// AdapterView does not support removeAllViews and throws
			// UnsupportedOperationException, so its children stay attached.
			if (!(root instanceof AdapterView)) {
				group.removeAllViews();
			}

		}

		if (root instanceof ImageView) {
			((ImageView) root).setImageDrawable(null);
		}
	}
}
