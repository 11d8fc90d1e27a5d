package app.ui;

/**
 * Hands control to LockOwnerFragment.access$3900 for the holder's fragment.
 */
public final class RefreshRunnable implements Runnable {
   private LockOwnerHolder owner;

   RefreshRunnable(LockOwnerHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      LockOwnerFragment.access$3900(owner.fragment);
   }
}
