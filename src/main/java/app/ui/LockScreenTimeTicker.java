/*
 * Keeps a clock for the lock screen and notifies registered ActionCallback listeners as time
 * advances. start sets mode 1, so it registers a TimeoutReceiver for the system TIME_TICK
 * broadcast. stop unregisters the receiver and removes pending handler callbacks, ignoring any
 * failure.
 */
package app.ui;

import android.content.IntentFilter;
import android.os.Handler;
import android.text.format.Time;

import com.ralrenix.mrp.app.lock.screen_pager.LockScreen;

import java.util.ArrayList;
import java.util.Iterator;

public final class LockScreenTimeTicker
{
	private IntentFilter timeTickFilter;
	PeriodicTickRunnable tickRunnable;
	private TimeoutReceiver timeTickReceiver;
	private LockScreen screen;
	Handler handler;
	Time currentTime;
	/**
	 * Raw list; advance casts each entry to ActionCallback, so adding any other type makes it
	 * throw ClassCastException.
	 */
	public ArrayList listeners = new ArrayList();
	int mode = 0;

	public final void start(LockScreen parent)
	{
		this.screen = parent;
		// The system TIME_TICK broadcast is always used
		this.mode = 1;
		this.currentTime = new Time();
		this.currentTime.setToNow();

		switch (this.mode){
		case 0:
			this.handler = new Handler();
			this.tickRunnable = new PeriodicTickRunnable(this);
			this.tickRunnable.run();
			break;

		case 1:
			this.timeTickReceiver = new TimeoutReceiver(this);
			this.timeTickFilter = new IntentFilter();
			this.timeTickFilter.addAction("android.intent.action.TIME_TICK");
			// this.handler is still null in mode 1, so the receiver's callbacks run on the
			// process's main thread.
			this.screen.registerReceiver(this.timeTickReceiver, this.timeTickFilter, null, this.handler);
			break;
		}
	}

	// Moves the clock forward by the given milliseconds and notifies the listeners of the current mode
	static void advance(LockScreenTimeTicker ticker, long millis)
	{
		// The clock moves by adding millis to its epoch value; e.g. passing 60000 moves 12:00 to
		// 12:01.
		ticker.currentTime.set(ticker.currentTime.toMillis(true) + millis);

		// Mode 0 calls onConfirm on each listener and mode 1 calls onCancel; any other mode
		// notifies nobody.
		switch (ticker.mode){
		case 0:
			{
				Iterator iterator = ticker.listeners.iterator();
				while (iterator.hasNext()) {
					((ActionCallback) iterator.next()).onConfirm();
				}
				break;
			}

		case 1:
			{
				Iterator iterator = ticker.listeners.iterator();
				while (iterator.hasNext()) {
					((ActionCallback) iterator.next()).onCancel();
				}
				break;
			}
		}
	}

	/**
	 * Each cleanup step runs only if its object exists and swallows exceptions, so calling stop
	 * twice or before start does not throw.
	 */
	public final void stop()
	{
		if (this.timeTickReceiver != null) {
			try {
				this.screen.unregisterReceiver(this.timeTickReceiver);
			} catch (Exception e) {
			}
		}

		if (this.handler != null)
			try {
				this.handler.removeCallbacks(this.tickRunnable);
			} catch (Exception e) {
			}
	}
}
