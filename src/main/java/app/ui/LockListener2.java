/*
 * Reacts to lock-screen gestures for a LockScreenView host. Starting a slide or unlocking disables
 * the system keyguard through a lazily obtained KeyguardLock. It then finishes the lock screen
 * activity by removing it from the shared ActivityManager list. Touch changes start or stop the
 * lock screen's event dispatcher and show or hide the host's container. A slide start also
 * launches a thread running SendEmptyMessageRunnable with this listener.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.view.View;

import com.ralrenix.mrp.app.lock.screen_pager.LockScreen;

public final class LockListener2 implements LockListener {

  public LockScreenView host;

  private KeyguardManager keyguardManager;

  private KeyguardManager.KeyguardLock keyguardLock;

  private boolean lockActive;

  @SuppressLint({ "HandlerLeak", "InlinedApi" })
  public RestartHandler handler;

  /**
   * Leaves host and handler null, so the callbacks that use host need an instance built by the
   * two-argument constructor.
   */
  public LockListener2() {}

  private LockListener2(final LockScreenView host) {
    this.host = host;
    this.keyguardManager = null;
    this.keyguardLock = null;
    this.lockActive = true;
    this.handler = new RestartHandler(this);
  }

  /**
   * The second parameter is ignored; this constructor only delegates to the private one.
   */
  public LockListener2(LockScreenView host, LockListener2 unused) {
    this(host);
  }

  @Override
  public final void onSlideStart() {
    new Thread(new SendEmptyMessageRunnable(this)).start();
    disableKeyguard();
  }

  @Override
  public final void onUnlock() {
    disableKeyguard();
  }

  /**
   * The KeyguardManager and the lock are each created once and then reused, so repeated calls
   * disable the same lock.
   */
  private void disableKeyguard() {
    if (this.keyguardManager == null) {
      this.keyguardManager = (KeyguardManager)
          this.host.lockScreen.getSystemService("keyguard");
    }
    if (this.keyguardLock == null) {
      this.keyguardLock = this.keyguardManager.newKeyguardLock("keyguard");
    }
    this.keyguardLock.disableKeyguard();
    ActivityManager stack = ActivityManager.InstanceHolder.instance;
    Activity activity = (Activity) this.host.lockScreen;
    // indexOf guards the removal: once the lock screen has left the list, later calls only disable
    // the keyguard and finish nothing.
    int idx = stack.activities.indexOf(activity);
    if (idx >= 0) {
      stack.activities.remove(idx).finish();
    }
  }

  @Override
  public final void onTouchStateChanged(boolean touching) {
    // lockActive starts true and is set true again on each release, so the clock refreshes once
    // per touch sequence, on its first state change.
    if (this.lockActive) {
      this.lockActive = false;
      ((LockScreen) this.host.lockScreen).updateClock();
    }
    if (touching) {
      LockScreen lockScreen = (LockScreen) this.host.lockScreen;
      if (lockScreen.eventDispatcher != null) {
        lockScreen.eventDispatcher.start(lockScreen);
      }
      this.host.container.setVisibility(View.VISIBLE);
    } else {
      LockScreen lockScreen = (LockScreen) this.host.lockScreen;
      if (lockScreen.eventDispatcher != null) {
        lockScreen.eventDispatcher.stop();
      }
      this.host.container.setVisibility(View.GONE);
    }
    if (!touching) {
      this.lockActive = true;
    }
  }
}
