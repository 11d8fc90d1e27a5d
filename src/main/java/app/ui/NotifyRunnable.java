package app.ui;

/**
 * Runs LoginActivity.access$4300 on the listener's activity.
 */
final class NotifyRunnable implements Runnable {
   private LoginClickListener owner;

   NotifyRunnable(LoginClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      LoginActivity.access$4300(owner.activity);
   }
}
