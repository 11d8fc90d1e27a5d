package app.ui;

/**
 * Runs LoginActivity.startNetworkTask on the listener's activity.
 */
final class NotifyRunnable implements Runnable {
   private LoginClickListener owner;

   NotifyRunnable(LoginClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      LoginActivity.startNetworkTask(owner.activity);
   }
}
