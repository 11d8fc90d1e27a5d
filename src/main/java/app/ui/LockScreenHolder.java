package app.ui;

import com.ralrenix.mrp.app.lock.screen_pager.LockScreen;

public final class LockScreenHolder {
	public LockScreen lockScreen = null;
}
