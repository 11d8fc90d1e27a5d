package app.ui;

/**
 * Recommender check passed: shows the sign-up fragment's next step.
 */
public final class RefreshRunnable implements Runnable {
   private QueryClickListener owner;

   RefreshRunnable(QueryClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      MenuFragment.showAdditional(owner.fragment);
   }
}
