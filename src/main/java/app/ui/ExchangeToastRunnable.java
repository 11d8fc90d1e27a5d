package app.ui;

import android.widget.Toast;

final class ExchangeToastRunnable implements Runnable {
   private ExchangeSubmitRunnable owner;

   ExchangeToastRunnable(ExchangeSubmitRunnable owner) {
      this.owner = owner;
   }

   /**
    * The toast is shown on the PointExchangeActivity reached through the submit and click listeners.
    */
   public final void run() {
      Toast.makeText(this.owner.owner.owner, "兑换信息已提交", Toast.LENGTH_SHORT).show();
   }
}
