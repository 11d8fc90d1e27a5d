package app.ui;

import com.ralrenix.mrp.app.lock.screen_pager.LockScreen;

/**
 * The lock screen's action callbacks, which refresh its clock; they stood inside AccountDao.
 */
public final class LockClockCallback implements ActionCallback {

    private LockScreen screen;

    public LockClockCallback(LockScreen lockScreen) {
        screen = lockScreen;
    }

    @Override
    public final void onCancel() {
        // Visibility 0 is View.VISIBLE, so the clock is refreshed only while it is shown.
        if (LockScreen.getClockLayout(screen).getVisibility() == 0) {
            screen.updateClock();
        }
    }

    @Override
    public final void onConfirm() {
        // Same rule as onCancel: the clock is refreshed only while visible.
        if (LockScreen.getClockLayout(screen).getVisibility() == 0) {
            screen.updateClock();
        }
    }
}
