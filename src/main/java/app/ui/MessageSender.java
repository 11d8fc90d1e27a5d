/*
 * Runnable that posts an empty message with what 0 to the unlock listener's handler.
 */
package app.ui;

final class MessageSender implements Runnable {
    private LockScreenPagerAdapter.UnlockListener holder;

    MessageSender(LockScreenPagerAdapter.UnlockListener unlockListener) {
        holder = unlockListener;
    }

    public final void run() {
        holder.handler.sendEmptyMessage(0);
    }
}
