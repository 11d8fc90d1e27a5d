/*
 * Hosts a lock-screen Activity that shows a pager of items above the system keyguard, with a clock
 * that a time ticker drives through a callback. onCreate sets the window flags, builds the pager
 * adapter and swaps in an empty layout when the adapter holds no items. Each resume jumps the
 * pager to ScreenReceiver.pageIndex and notifies the adapter, while pause and destroy both disable
 * the keyguard through one cached lock. On destroy the items are rotated so the current page comes
 * first, renumbered and stored again through PushMessageReceiver.PushMessage. The static instance,
 * lockPager and pagerAdapter fields let other classes reach the latest activity's pager.
 */
package com.ralrenix.mrp.app.lock.screen_pager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;
import com.ralrenix.mrp.app.receiver.PushMessageReceiver;
import com.ralrenix.mrp.app.receiver.ScreenReceiver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.ui.ActivityManager;
import app.ui.ParcelItem;
import app.ui.ItemList;
import app.ui.LockClockCallback;
import app.ui.LockScreenPagerAdapter;
import app.ui.LockScreenTimeTicker;
import app.ui.LockScreenView;
import app.ui.SlideLockView;

/**
 * @ClassName: LockScreen
 * @Description: 锁屏
 * 
 */
public class LockScreen extends Activity {

	/**
	 * Created lazily in disableKeyguard and then reused, so onPause and onDestroy act on the same
	 * lock object.
	 */
	private KeyguardManager.KeyguardLock keyguardLock = null;
	private KeyguardManager keyguardManager = null;

	/**
	 * Static and reassigned by every onCreate, so it always refers to the pager of the most
	 * recently created activity.
	 */
	public static ItemList lockPager;
	private RelativeLayout clockLayout;
	public LockScreenTimeTicker eventDispatcher;

	/**
	 * Set to this in onCreate and left unchanged by the other lifecycle methods shown.
	 */
	public static LockScreen instance;
	/**
	 * Pager的适配器
	 */
	public static LockScreenPagerAdapter pagerAdapter;
	private TextView clockTimeView;
	private TextView clockDateView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView, otherwise Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.lock_viewpager_layout);

		instance = this;

		// These flags let the window appear above the lock screen and dismiss a keyguard that is
		// not secure.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

		getWindow().setFormat(PixelFormat.TRANSPARENT);

		lockPager = (ItemList) findViewById(R.id.lockpager);

		eventDispatcher = new LockScreenTimeTicker();
		clockLayout = (RelativeLayout) findViewById(R.id.lock_clock);
		// The clock starts hidden; the same layout is passed to the adapter and to LockScreenView
		// below.
		clockLayout.setVisibility(View.GONE);
		clockTimeView = (TextView) findViewById(R.id.clock_timer);
		clockDateView = (TextView) findViewById(R.id.clock_date);

		// This local shadows the field but refers to the same ticker object.
		LockScreenTimeTicker eventDispatcher = this.eventDispatcher;
		LockClockCallback clockCallback = new LockClockCallback(this);
		// Adds the clock callback, built with this activity, to the ticker's listener list.
		eventDispatcher.listeners.add(clockCallback);

		SlideLockView slideLockView = (SlideLockView) findViewById(R.id.sliderlayout);

		pagerAdapter = new LockScreenPagerAdapter(this, lockPager,
				slideLockView, clockLayout);

		lockPager.setAdapter(pagerAdapter);
		// The empty check below reads pagerAdapter.items right after this notification.
		pagerAdapter.dataSetObservable.notifyChanged();

		// With no items, the pager area is hidden and the empty layout is shown; the
		// LockScreenView built here is not kept in any field.
		if (pagerAdapter.items.size() == 0) {
			RelativeLayout pagerlayout = (RelativeLayout) findViewById(R.id.pagerlayout);
			RelativeLayout emptylayout = (RelativeLayout) findViewById(R.id.emptylayout);
			LockScreenView lockScreenView = new LockScreenView(this,
					slideLockView, clockLayout);
			emptylayout.setVisibility(View.VISIBLE);
			pagerlayout.setVisibility(View.GONE);
		}

		// Opens on the page index held in the static ScreenReceiver.pageIndex.
		lockPager.setCurrentItem(ScreenReceiver.pageIndex);

	}

	public static RelativeLayout getClockLayout(LockScreen lockScreen) {
		return lockScreen.clockLayout;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Time is shown in 24-hour form, so twenty past three in the afternoon reads 15:20. A new
	 * SimpleDateFormat is built on each call because that class is not thread-safe.
	 */
	public final void updateClock() {
		SimpleDateFormat timeformat = new SimpleDateFormat("HH:mm",
				Locale.getDefault());
		String nowTime = timeformat.format(new Date());
		clockTimeView.setText(nowTime);
		String nowDate = DateFormat.format("yyyy.MM.dd.EEE",
				System.currentTimeMillis()).toString();
		clockDateView.setText(nowDate);

	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();

		// The image loader is paused and resumed only after it has been initialised.
		if (UniversalImageLoader.imageLoader.isInited()) {
			UniversalImageLoader.imageLoader.resume();
		}
		// Scrolls smoothly to the stored page and then notifies the adapter, so returning to the
		// screen shows the current data.
		lockPager.setCurrentItem(ScreenReceiver.pageIndex, true);
		lockPager.invalidate();
		if (pagerAdapter != null) {
			pagerAdapter.dataSetObservable.notifyChanged();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (UniversalImageLoader.imageLoader.isInited()) {
			UniversalImageLoader.imageLoader.pause();
		}
		disableKeyguard();

	}

	/**
	 * The empty body swallows the back key, so it cannot close the lock screen.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onRestart() {
		super.onRestart();
		ActivityManager activityManager = ActivityManager.InstanceHolder.instance;
		Activity activity = this;
		// Creates the shared list if needed; each restart adds this activity again without any
		// duplicate check.
		if (activityManager.activities == null) {
			activityManager.activities = new ArrayList<>();
		}
		activityManager.activities.add(activity);
	}

	@Override
	public void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		disableKeyguard();
		UniversalImageLoader.clear();

		// Reorder the pages so that the current one comes first
		ArrayList<ParcelItem> items = new ArrayList<ParcelItem>();
		// Rotates the items so the current page comes first; with 5 items and currentPosition 2
		// the order becomes 2,3,4,0,1.
		for (int i = lockPager.currentPosition; i < pagerAdapter.items.size(); i++) {
			items.add((ParcelItem) pagerAdapter.items.get(i));
		}
		for (int i = 0; i < lockPager.currentPosition; i++) {
			items.add((ParcelItem) pagerAdapter.items.get(i));
		}

		// The first (current) item gets sequence size-1 and the rest get 0 upward; with 5 items
		// that gives 4,0,1,2,3.
		for (int i = 0; i < items.size(); i++) {
			if (i == 0) {
				((ParcelItem) items.get(i)).sequence = items.size() - 1;
			} else {
				((ParcelItem) items.get(i)).sequence = i - 1;

			}
		}
		// Stored screens are cleared first, then each item is inserted again in rotated order.
		PushMessageReceiver.PushMessage.clearScreens(this);
		for (ParcelItem item : items) {
			PushMessageReceiver.PushMessage.insertScreen(this, item);
		}
		ActivityManager.InstanceHolder.instance.removeActivity(this);
	}

	/** Disabling keyguard */
	private void disableKeyguard() {
		// Gets the keyguard manager and a lock tagged "keyguard" once, then caches both for later
		// calls.
		if (null == keyguardManager) {
			// 得到键盘锁管理器对象
			keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		}
		if (null == keyguardLock) {
			keyguardLock = keyguardManager.newKeyguardLock("keyguard");
		}
		keyguardLock.disableKeyguard();
	}

}
