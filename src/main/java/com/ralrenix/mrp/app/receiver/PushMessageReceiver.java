/*
 * Handles push-service notification broadcasts and keeps the SCREEN_TABLE store used by the lock
 * screen. onReceive turns the "public_msg" extra into a PushMessage by parsing its text form into
 * key/value pairs. A message whose title and description match fixed phrases is passed to
 * DateFormatter.startTask as a screen update and produces no notification. Any other message, if
 * push is enabled in SettingStore, posts a notification that opens StartActivity, replaces the
 * wake lock kept in LockScreenPagerAdapter.UnlockListener and starts a PushHandlerRunnable thread.
 * The static accessors expose this receiver's context, message and handler to code that holds the
 * receiver, and PushMessage's static methods write, clear, count and read SCREEN_TABLE rows.
 */
package com.ralrenix.mrp.app.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcelable;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.ralrenix.mrp.app.start.StartActivity;

import app.ui.ByIndexComparator;
import app.ui.DateFormatter;
import app.ui.LockScreenPagerAdapter;
import app.ui.ParcelItem;
import app.ui.PushHandlerRunnable;
import app.ui.PushMessageHandler;
import app.ui.ScreenTableHelper;
import app.ui.SettingStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class PushMessageReceiver extends BroadcastReceiver {

	/**
	 * Static accessors for the private fields; context stays null until onReceive has run on this
	 * instance.
	 */
	public static Context getContext(PushMessageReceiver receiver) {
		return receiver.context;
	}
	public static PushMessage getMessage(PushMessageReceiver receiver) {
		return receiver.message;
	}
	
	private PushMessage message; 
	private Notification notification;
	private NotificationManager notificationManager; 
	
	@SuppressLint("HandlerLeak") 
	private PushMessageHandler handler = new PushMessageHandler(this);

	public static PushMessageHandler getHandler(PushMessageReceiver receiver) {
		return receiver.handler;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Stored first so that getContext and the notification code below see the context of the
		// current broadcast.
		this.context = context;
		
		// Only the notification-show action is handled; any other action leaves the receiver with
		// no effect beyond storing the context.
		if (intent.getAction().equals("com.baidu.android.pushservice.action.notification.SHOW")) {

			if (intent.getExtras() != null) {
				// parseMessage returns null when the extra is absent, which skips both branches
				// below.
				message = parseMessage(intent.getExtras().getParcelable("public_msg"));

				// Screen updates are recognised by substring only, for example a title of "Notice"
				// and a description containing the fixed phrase; they return before the push
				// setting is read, so they are handled even when push is off.
				if (message != null && message.title != null && message.description != null && message.title.contains("Notic") && message.description.contains("Updates the screen display.")) {
					
					try {

						String description = message.description;
						
						// For "Updates the screen display. point 42", tokens[1] is " 42", with its
						// leading space kept; without "point", tokens has one element, tokens[1]
						// throws, and the catch calls startTask(null) instead.
						String[] tokens = description.split("point");
						
						new DateFormatter(context).startTask(tokens[1]);
						
					} catch (Exception e) {
						
						new DateFormatter(context).startTask(null);
						
					}
					
	        	    return;
	        	    
				} else {
				
					// pushOn is stored as text; parseBoolean gives true only for "true" in any
					// letter case, and false for null or anything else.
					boolean pushEnabled = Boolean.parseBoolean(SettingStore.loadAppInfo(context).pushOn);
					
					if (pushEnabled && message != null) {
						
						String title = message.title;
						String description = message.description;
						
						notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
						
						Intent intentNotification = new Intent(Intent.ACTION_MAIN);
						intentNotification.setClass(this.context, StartActivity.class); 
						intentNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						intentNotification.addCategory(Intent.CATEGORY_LAUNCHER);
						// Request code 10000 with FLAG_UPDATE_CURRENT reuses one PendingIntent for
						// every push and refreshes its extras rather than creating a new one.
						PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 10000, intentNotification, PendingIntent.FLAG_UPDATE_CURRENT);
						
						notification = new NotificationCompat.Builder(this.context)
							.setContentTitle(title)
							.setContentText(description)
							.setSmallIcon(this.context.getApplicationInfo().icon)
							.setTicker(title)
							.setDefaults(Notification.DEFAULT_ALL)
							.setAutoCancel(true)
							.setContentIntent(pendingIntent)
							.getNotification();

				        // The fixed id 2014 makes each new push replace the notification already
				        // shown instead of adding another.
				        notificationManager.notify(2014, notification);
						
						// Any wake lock held in the shared static field is released before a new
						// one is stored, so this path leaves only one lock held there;
						// ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired.
						if (LockScreenPagerAdapter.UnlockListener.wakeLock != null) {
							LockScreenPagerAdapter.UnlockListener.wakeLock.release();
						}
						LockScreenPagerAdapter.UnlockListener.wakeLock = null;
						LockScreenPagerAdapter.UnlockListener.wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(
								PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE,
								"PushWakeLock");
						LockScreenPagerAdapter.UnlockListener.wakeLock.acquire();
						
						// The runnable gets this receiver, whose message, context and handler are
						// reachable through the static accessors above.
						new Thread(new PushHandlerRunnable(this)).start();
						
					}
					
				}
				
			}

		}
		
	}

	/**
	 * Parses the text form of the parcelable line by line. A line with exactly one " = " becomes a
	 * pair with a trimmed key and an untrimmed value, so "mTitle = Notice" maps "mTitle" to
	 * "Notice". Blank lines and lines such as "a = b = c", which split into three parts, are
	 * skipped, and a repeated key keeps its last value.
	 */
	private PushMessageReceiver.PushMessage parseMessage(Parcelable msg) {
		
		if (msg == null) {
			return null;
		}

		final String[] lines = msg.toString().split("\n");
		
		final HashMap<String, String> parameters = new HashMap<String, String>();
		
		for (final String line : lines) {
			
			if (line.trim().length() == 0) {
				continue;
			}
			try {
				if (line.split(" = ").length == 2) {
					parameters.put(line.split(" = ")[0].trim(), line.split(" = ")[1]);
				}
			} catch (final Exception e) {
			}
		}
		
		// Keys that never appeared leave the matching fields null.
		return new PushMessage(this, parameters);
		
	}

	/**
	 * 消息对象
	 */
	public static final class PushMessage {

		private PushMessageReceiver owner;

		private String msgId;
		private String appId;
		public String title;
		public String description;
		private String url;
		private String netType;
		private String supportAppName;
		private String isSupportApp;
		private String pkgName;
		private String plgVersionCode;
		private String notificationBuilder;
		private String notificationBasicStyle;
		private String openType;
		private String customContent;
		private String intent;

		public PushMessage() {
		}

		/**
		 * Opens a writable database per call and maps one ParcelItem to a row. item.title goes
		 * into SCREEN_POINT_UNLOCK and item.content into SCREEN_INFO_IMAGE, while item.data fills
		 * all five reserved columns as well as SCREEN_Data. If insertOrThrow fails, the row is not
		 * written, no error is reported, and the finally block still closes the database and
		 * helper.
		 */
		public static void insertScreen(Context context, ParcelItem item) {
			
			final ScreenTableHelper helper = new ScreenTableHelper(context);
	        final SQLiteDatabase database = helper.getWritableDatabase();
	        
	        try {
	        	
	    		ContentValues values = new ContentValues();
	    		values.put("SCREEN_ViewIndex", item.sequence);
	    		values.put("SCREEN_INDEX", item.index);
	    		values.put("SCREEN_TITLE", item.screenTitle);
	    		values.put("SCREEN_TYPE", item.type);
	    		values.put("SCREEN_CATEGORY", item.category);
	    		values.put("SCREEN_POINT", item.point);
	    		values.put("SCREEN_POINT_UNLOCK", item.title);
	    		values.put("SCREEN_INFO_IMAGE", item.content);
	    		values.put("SCREEN_USERATIO", item.userRatio);
	    		values.put("SCREEN_D_DATE", item.dDate);
	    		values.put("SCREEN_OP_START", item.opStart);
	    		values.put("SCREEN_OP_END", item.opEnd);
	    		values.put("SCREEN_R_DATE", item.rDate);
	    		values.put("Screen_Reserved1", item.data);
	    		values.put("Screen_Reserved2", item.data);
	    		values.put("Screen_Reserved3", item.data);
	    		values.put("Screen_Reserved4", item.data);
	    		values.put("Screen_Reserved5", item.data);
	    		values.put("SCREEN_Data", item.data);

				database.insertOrThrow("SCREEN_TABLE", null, values);

			} catch (Exception e) {
			} finally {
				database.close();
				helper.close();
			}
				
		} 
		
		/**
		 * A null where-clause deletes every row; an error is printed, and the database is closed
		 * either way.
		 */
		public static void clearScreens(Context context) {

			final ScreenTableHelper helper = new ScreenTableHelper(context);
	        final SQLiteDatabase database = helper.getWritableDatabase();
	        
	        try { 
	        	
	        	database.delete("SCREEN_TABLE", null, null);
	        	
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				database.close();
				helper.close();
			}

		}
		
		/**
		 * Counts the rows with a full-table query. If the query throws, counter stays 0 and the
		 * table is reported as empty.
		 */
		public static boolean isScreenTableEmpty(Context context) {

			int counter = 0;

			final ScreenTableHelper helper = new ScreenTableHelper(context);
	        final SQLiteDatabase database = helper.getWritableDatabase();
	        
	        try {
	        	
				Cursor cursor = database.query("SCREEN_TABLE", null, null, null, null, null, null, null);
				
				counter = cursor.getCount();
				
				cursor.close();
				
			} catch (Exception e) {
			} finally {
				database.close();
				helper.close();
			}
	        
			if (counter > 0) {
				return false;
			} else {
				return true;
			}
			
		} 
		
		/**
		 * Columns are read by position, not by name, so this mapping depends on the table's column
		 * order as defined in ScreenTableHelper; column 0 and positions 14 to 18 are never read,
		 * and position 19 fills item.data.
		 */
		public static ArrayList<ParcelItem> loadScreens(Context context) {
			
			ArrayList<ParcelItem> items = new ArrayList<ParcelItem>();

			final ScreenTableHelper helper = new ScreenTableHelper(context);
	        final SQLiteDatabase database = helper.getWritableDatabase();
	        
	        try {
	        	
	        	Cursor cursor = database.query("SCREEN_TABLE", null, null, null, null, null, null, null);
				
	        	while (cursor.moveToNext()) {

	        		ParcelItem item = new ParcelItem();
	        		item.sequence = cursor.getInt(1);
	        		item.index = cursor.getString(2);
	        		item.screenTitle = cursor.getString(3);
	        		item.type = cursor.getString(4);
	        		item.category = cursor.getString(5);
	        		item.point = cursor.getString(6);
	        		item.title = cursor.getString(7);
	        		item.content = cursor.getString(8);
	        		item.userRatio = cursor.getString(9);
	        		item.dDate = cursor.getString(10);
	        		item.opStart = cursor.getString(11);
	        		item.opEnd = cursor.getString(12);
	        		item.rDate = cursor.getString(13);
	        		item.data = cursor.getString(19);

	        		items.add(item);
				}
	            
	            cursor.close();
				
			} catch (Exception e) {
			} finally {
				database.close();
				helper.close();
			}
	        
			// Sorting happens after the database is closed; if reading failed partway, the rows
			// already read are still sorted and returned, or an empty list if none were read.
			Collections.sort(items, new ByIndexComparator());
			
			return items;
				
		} 
		
		/**
		 * Every field is reset to null before the lookups, so a key missing from parameters leaves
		 * its field null.
		 */
		public PushMessage(PushMessageReceiver receiver, HashMap<String, String> parameters) {
			this.owner = receiver;

			msgId = null;
			appId = null;
			title = null;
			description = null;
			url = null;
			netType = null;
			supportAppName = null;
			isSupportApp = null;
			pkgName = null;
			plgVersionCode = null;
			notificationBuilder = null;
			notificationBasicStyle = null;
			openType = null;
			customContent = null;
			intent = null;

			msgId = parameters.get("mMsgId");
			appId = parameters.get("mAppId");
			title = parameters.get("mTitle");
			description = parameters.get("mDescription");
			url = parameters.get("mUrl");
			netType = parameters.get("mNetType");
			supportAppName = parameters.get("mSupportAppname");
			isSupportApp = parameters.get("mIsSupportApp");
			pkgName = parameters.get("mPkgName");
			plgVersionCode = parameters.get("mPlgVercode");
			notificationBuilder = parameters.get("mNotificationBuilder");
			notificationBasicStyle = parameters.get("mNotificationBasicStyle");
			openType = parameters.get("mOpenType");
			customContent = parameters.get("mCustomContent");
			intent = parameters.get("mIntent");
			
		}

	}

	/**
	 * Set at the start of each onReceive and read through getContext.
	 */
	private Context context;

}
