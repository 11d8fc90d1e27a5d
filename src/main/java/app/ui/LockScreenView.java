/*
 * Links a lock screen, its slide control and the layout that holds them. The three-argument
 * constructor sets the slide control's drawable to LockType.LOCK_image and installs a
 * LockListener2 that is given this object. The no-argument constructor leaves every field null.
 */
package app.ui;

import android.widget.RelativeLayout;

import com.ralrenix.mrp.app.lock.screen_pager.LockScreen;

public final class LockScreenView {

    public LockScreen lockScreen;
    private SlideLockView drawer;
    public RelativeLayout container;

    public LockScreenView() {
    }

    public LockScreenView(LockScreen lockScreen, SlideLockView drawer, RelativeLayout lockLayout) {
        this.lockScreen = lockScreen;
        this.drawer = drawer;
        container = lockLayout;
        drawer.setEventDrawable(LockType.LOCK_image);
        drawer.setOnListner(new LockListener2(this, null));
    }
}
