package com.ralrenix.mrp.app.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;

import com.ralrenix.mrp.app.receiver.LocaleChangedReceiver;
import com.ralrenix.mrp.app.receiver.ScreenReceiver;

import app.ui.SettingStore;

public class PointMEService extends Service implements Runnable {
	private static final int REBOOT_DELAY_TIMER = 10 * 1000;
    private static final int LOCATION_UPDATE_DELAY = 20 * 1000;
	public static boolean isLoginState = false;

	private LocaleChangedReceiver localeReceiver = null;

	private Handler mHandler;
	private ScreenReceiver screenReceiver = null;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		// While the service runs, the restart alarm stays cancelled. onDestroy arms it again, so
		// the service is restarted 10 s after being destroyed and every 10 s after that until
		// onCreate cancels it.
		unregisterRestartAlarm();

		IntentFilter filter;
		if (!SettingStore.hasNoUdid(getApplication()) || screenReceiver == null) {
            screenReceiver = new ScreenReceiver();
			filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
			registerReceiver(screenReceiver, filter);
            filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            registerReceiver(screenReceiver, filter);
		}
		super.onCreate();		
	}

	@Override
	public void onDestroy() {
		registerRestartAlarm();
		if (localeReceiver != null)
			unregisterReceiver(localeReceiver);
		if (screenReceiver != null)
			unregisterReceiver(screenReceiver);
		super.onDestroy();
	}

	@Override
	public void run() {
		localeReceiver = new LocaleChangedReceiver();
		IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
		registerReceiver(localeReceiver, filter);
		mHandler.postDelayed(this, LOCATION_UPDATE_DELAY);
	}
	
	private void registerRestartAlarm() {
        // The intent, action and request code 0 must match unregisterRestartAlarm exactly, or
        // cancel will not find this PendingIntent.
        Intent intent = new Intent(this, RestartService.class);
        intent.setAction(RestartService.ACTION_RESTART_PERSISTENTSERVICE);
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
        long firstime = SystemClock.elapsedRealtime();
        firstime += REBOOT_DELAY_TIMER;
        AlarmManager am = (AlarmManager)getSystemService(Service.ALARM_SERVICE);
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstime,
    		        REBOOT_DELAY_TIMER, sender);
	}
	
	private void unregisterRestartAlarm(){
		Intent intent = new Intent(this, RestartService.class);
        intent.setAction(RestartService.ACTION_RESTART_PERSISTENTSERVICE);
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
		AlarmManager am = (AlarmManager)getSystemService(Service.ALARM_SERVICE);
	    am.cancel(sender);
	}
}
