package com.ralrenix.mrp.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.android.pushservice.PushManager;

import java.util.Timer;
import java.util.TimerTask;

import app.ui.AppMetaUtil;
import app.ui.DateFormatter;

public class BaiduPushService extends Service implements Runnable {
	private static Timer checker = null;
	private static int checkerCount = 0;
	private static Timer timer = null;
	private static int timeCount = 0;
	private static boolean isTimer = true;
	
	private final int DELAYEDTIME = 1000;

	@Override
	public void onCreate() {
		startTimer();
	}
	@Override
	public void onStart(Intent intent, int startId) {
		CheckPush();
	}
	@Override
	public void onDestroy() {
		if (checker != null) {
			checker.cancel();
			checker = null;
		}
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void run() {
		
	}
	
	private void CheckPush() {
		if (checker != null) {
			checker.cancel();
		}
		checker = new Timer();
		checker.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				checkerCount++;
				// With a 1000 ms period, 4200 ticks is 4200 s, about 70 minutes between push
				// restarts. initChecker sets the counter back to zero so the count starts over.
				if (checkerCount % 4200 == 0) {
					initChecker();
					PushManager.startWork(getApplicationContext(),
							0,
							AppMetaUtil.getMetaData(getApplicationContext(), "api_key"));
					PushManager.enableLbs(getApplicationContext());
					DateFormatter formatUtils = new DateFormatter(getApplicationContext());
					formatUtils.startTask(null);
				}
			}
		}, DELAYEDTIME, DELAYEDTIME);
	}
	public static void initChecker() { checkerCount = 0; }
	
	private void startTimer() {
		timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				// Stops for good once the bind flag is set. isTimer is static, so after it is
				// cleared, timers from later onCreate calls cancel on their first tick.
				if (AppMetaUtil.isBindFlagSet(getApplicationContext()) || !(isTimer)) {
					super.cancel();
					return;
				}
				timeCount++;
				// Retries push registration every 3 s.
				if (timeCount % 3 == 0) {
					PushManager.startWork(getApplicationContext(),
							0,
							AppMetaUtil.getMetaData(getApplicationContext(), "api_key"));
					PushManager.enableLbs(getApplicationContext());
				}
				// After 60 ticks (about 60 s and 20 attempts), the next tick cancels the timer.
				if ((timeCount % 60) == 0) {
					isTimer = false;
				}
			}
		}, DELAYEDTIME ,DELAYEDTIME);
	}
}
