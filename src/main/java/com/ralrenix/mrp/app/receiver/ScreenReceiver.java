/*
 * Reacts to screen-on and screen-off broadcasts for the lock screen. Each broadcast first calls
 * startTask(null) when SCREEN_TABLE is empty. Screen on registers a CallStateListener for
 * call-state changes. Screen off advances an open LockScreen pager by one page, wrapping around to
 * the first page, and moves pending rows from the table read by ScreenTableUtil into SCREEN_TABLE
 * before dropping the pending table. showLockScreen unregisters that listener and starts
 * LockScreen when SCREEN_TABLE has rows and the lock setting is on.
 */
package com.ralrenix.mrp.app.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.ralrenix.mrp.app.commons.universalimageloader.UniversalImageLoader;
import com.ralrenix.mrp.app.lock.screen_pager.LockScreen;

import app.ui.ActivityManager;
import app.ui.CallStateListener;
import app.ui.DateFormatter;
import app.ui.ParcelItem;
import app.ui.ScreenTableHelper2;
import app.ui.ScreenTableUtil;
import app.ui.SettingStore;

public class ScreenReceiver extends BroadcastReceiver {

	private TelephonyManager telephonyManager = null;
	private CallStateListener phoneStateListener;

	public static TelephonyManager getTelephonyManager(ScreenReceiver screenReceiver) {
		return screenReceiver.telephonyManager;
	}

	public static CallStateListener getPhoneStateListener(ScreenReceiver screenReceiver) {
		return screenReceiver.phoneStateListener;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// Loads screen contents!
		PushMessageReceiver.PushMessage.loadScreens(context);
		
		// This check runs for every action before the switch, so an empty table triggers
		// startTask(null) on both screen on and screen off.
		if (PushMessageReceiver.PushMessage.loadScreens(context).isEmpty()) {
			new DateFormatter(context).startTask(null);
		}
		
		switch (intent.getAction()) {
	        case Intent.ACTION_SCREEN_ON:
	            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	            // Without a telephony service no listener is registered, and showLockScreen's
	            // unregister step then fails inside its try.
	            if (telephonyManager == null) {
	                return;
	            }
	            phoneStateListener = new CallStateListener(this, context);
	            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	            break;
	        case Intent.ACTION_SCREEN_OFF:
	            
	        	int numberOfLockScreen = 0;
	            	            
	            final ActivityManager activityStack = ActivityManager.InstanceHolder.instance;
	    		// Counts LockScreen instances in the shared activity stack; the page is turned
	    		// only if at least one is open.
	    		for (Activity activity : activityStack.activities) {
	    			if (LockScreen.class.equals(activity.getClass())) {
	    				numberOfLockScreen++;
	    			}
	    		}
	    		
	    		if ((LockScreen.pagerAdapter != null) && (LockScreen.lockPager != null)) {
	    			
	    			if (numberOfLockScreen > 0) {

	    				// With 3 pages, position 2 wraps to 0 and position 0 moves to 1; a single
	    				// page always stays at 0.
	    				if (LockScreen.lockPager.currentPosition == LockScreen.pagerAdapter.items.size() - 1 || LockScreen.pagerAdapter.items.size() == 1) {
		    				pageIndex = 0;
				    		LockScreen.lockPager.setCurrentItem(0, false);
	    				} else {
		    				pageIndex = LockScreen.lockPager.currentPosition + 1;
				    		LockScreen.lockPager.setCurrentItem(pageIndex, false);
	    				}
	    				
		        	}
	        	}

	            // Replaces the screen table with the pending screens, then drops the pending table.
		        if (!ScreenTableUtil.isScreenTableEmpty(context)) {
		        	
		        	PushMessageReceiver.PushMessage.clearScreens(context);
		        	
		        	// Rows are copied one by one; a failed insert is skipped inside insertScreen
		        	// and does not stop the loop.
		        	for (ParcelItem item : ScreenTableUtil.loadScreens(context)) {
		        		PushMessageReceiver.PushMessage.insertScreen(context, item);
		        	}
		        	
		        	final ScreenTableHelper2 helper = new ScreenTableHelper2(context);
			        final SQLiteDatabase database = helper.getWritableDatabase();
			        
			        try {

			        	// The drop comes after the copy loop, which must have read the pending
			        	// rows first.
			        	ScreenTableHelper2.dropTable(database);
			        
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						database.close();
						helper.close();
					}
		        	
		        	UniversalImageLoader.ImageLoaderCleaner();
		        	
		        }
	        	
	            break;
	    }
		 
	}
	
	/**
	 * The try covers the case where telephonyManager or phoneStateListener was never set because
	 * screen on had not registered them.
	 */
	public static void showLockScreen(ScreenReceiver screenReceiver, Context context) {

		try {
			screenReceiver.telephonyManager.listen(screenReceiver.phoneStateListener, PhoneStateListener.LISTEN_NONE);
        } catch (Exception e) {
		}
		
        if (!PushMessageReceiver.PushMessage.isScreenTableEmpty(context)) {

			boolean lockEnabled = Boolean.parseBoolean(SettingStore.loadAppInfo(context).lockOn);
			
			if (lockEnabled) {
				
		        Intent intentLockScreen = new Intent(context, LockScreen.class);
				intentLockScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intentLockScreen.addCategory(Intent.CATEGORY_LAUNCHER);
				// Opens LockScreen at screen position 0; SINGLE_TOP reuses an instance already on
				// top.
				intentLockScreen.putExtra("screen", 0);
		        context.startActivity(intentLockScreen);
		        		        
		        if (LockScreen.pagerAdapter != null) {
		        	// Notifies the shared adapter's observers so an open lock screen picks up the
		        	// current rows.
		        	LockScreen.pagerAdapter.dataSetObservable.notifyChanged();
		        }

			}
        	
        }
				
	}
	
	/**
	 * Page chosen by the last screen-off broadcast, or 0 after wrapping.
	 */
	public static int pageIndex = 0;
	
	public static boolean screenLocked;
	
}
