package app.ui;

import android.os.SystemClock;

final class PeriodicTickRunnable implements Runnable {
    private LockScreenTimeTicker owner;

    PeriodicTickRunnable(LockScreenTimeTicker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LockScreenTimeTicker.advance(owner, 1000L);
        // Schedule the next tick at the start of the next whole second.
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uptime 12345 gives 655, so the next run lands at 13000.
        long backOffset = 1000L - uptimeMillis % 1000L;
        owner.handler.postAtTime(owner.tickRunnable, backOffset + uptimeMillis);
    }
}
