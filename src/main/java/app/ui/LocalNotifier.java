/*
 * Posts a local notification and shows a one-button dialog with the same text. showNotification
 * picks a suffix through a static ordinal map and formats the count with a per-thread Formatter.
 * It then posts a notification that opens StartActivity and shows a MultiDialog whose button opens
 * TaskListActivity. Each call overwrites the instance's text and notification fields.
 */
package app.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.commons.dialog.ButtonType;
import com.ralrenix.mrp.app.commons.dialog.MultiDialog;
import com.ralrenix.mrp.app.start.StartActivity;

import java.util.Formatter;

public final class LocalNotifier
{
	// uses
	private NotificationManager notificationManager;
	private Notification notification;
	
	// data
	private String ticker;
	private String content;
	private String title;
	private static final FormatThreadLocal formatHolder = new FormatThreadLocal();
	
	/**
	 * The Formatter writes into buffer, so each call reads its output from buffer and must then
	 * clear it.
	 */
	static final class FormatHolder
	{
		StringBuilder buffer = new StringBuilder();
		Formatter formatter = new Formatter(buffer);
	}
	
	// initializers
	{
		ticker = "";
		title = "";
		content = "";
	}
	
	// maps NotificationKind ordinals to the switch cases below
	private static int[] ordinalMap;
	/**
	 * Slots default to 0, so any NotificationKind other than Bubble_Point and Bubble_Cache matches
	 * no case in showNotification.
	 */
	static
	{
		ordinalMap = new int[NotificationKind.values().length];
		// A NoSuchFieldError, thrown if the constant is absent from the enum at run time, leaves
		// that slot at 0 rather than failing class initialization.
		try
		{
			ordinalMap[ NotificationKind.Bubble_Cache.ordinal() ] = 2;
		}
		catch (java.lang.NoSuchFieldError ex)
		{
		}
		try
		{
			ordinalMap[ NotificationKind.Bubble_Point.ordinal() ] = 1;
		}
		catch (java.lang.NoSuchFieldError ex)
		{
		}
	} 
	
	/**
	 * For a kind mapped to 0, content keeps whatever value it held before this call.
	 */
	public final void showNotification(FragmentActivity act, int aCount, NotificationKind aKind)
	{
		ticker = act.getResources().getString(R.string.Local_Notification_ticker);
		title = act.getResources().getString(R.string.Local_Notification_title);
		
		switch(ordinalMap[aKind.ordinal()])
		{
		case 1:
		{
			String format = "%d%s " + act.getResources().getString(R.string.Local_Notification_saved_complete);
			FormatHolder holder = formatHolder.get();
			// Example: aCount 5 with Bubble_Point gives "5p " followed by the saved-complete
			// string; Bubble_Cache gives "5c " instead.
			holder.formatter.format(format, aCount, "p");
			String text = holder.buffer.toString();
			// Clearing the thread's buffer keeps the next call on this thread from appending to
			// this text.
			holder.buffer.setLength(0);
			content = text;
			break;
		}
		case 2:
		{
			String format = "%d%s " + act.getResources().getString(R.string.Local_Notification_saved_complete);
			FormatHolder holder = formatHolder.get();
			holder.formatter.format(format, aCount, "c");
			String text = holder.buffer.toString();
			holder.buffer.setLength(0);
			content = text;
			break;
		}
		}

		notificationManager = (NotificationManager)act.getSystemService(Context.NOTIFICATION_SERVICE);		// Prepare
		
		Intent notificationIntent = new Intent(Intent.ACTION_MAIN);			// Intent
		notificationIntent.setClass(act, StartActivity.class);
		notificationIntent.setFlags(0x10200000);
		notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		
		// The fixed request code 10000 with FLAG_UPDATE_CURRENT makes every call reuse one
		// PendingIntent and update it in place.
		PendingIntent intent = PendingIntent.getActivity(act, 10000, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		// Notification
		notification = new NotificationCompat.Builder(act)  
		  .setTicker(ticker)
		  .setContentTitle(title)
		  .setContentText(content)
		  .setSmallIcon(act.getApplicationInfo().icon)
		  .setAutoCancel(true)
		  .setContentIntent(intent)
		  .getNotification();
		// The fixed id 2014 makes each call replace the previous notification rather than add
		// another.
		notificationManager.notify(2014, notification);
		
		// Dialog
		final MultiDialog dialog = new MultiDialog(act, ButtonType.Button_ONE);
		dialog.setTitle(act.getString(R.string.dialog_header));
		dialog.setMessage(content);
		dialog.setOneButton(new DialogOpenActivityListener(this, dialog));
		dialog.show();
	}
}
