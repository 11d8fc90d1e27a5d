/*
 * On click, if PointExchangeActivity.checkInput accepts the input, starts an IndexMapTask kept in
 * owner.exchangeCache; its success runnable submits the exchange.
 */
package app.ui;

import android.view.View;

final class ExchangeClickListener implements View.OnClickListener {
   PointExchangeActivity owner;

   ExchangeClickListener(PointExchangeActivity owner) {
      this.owner = owner;
   }

   public final void onClick(View view) {
      if(PointExchangeActivity.checkInput(this.owner)) {
         this.owner.exchangeCache = new IndexMapTask(this.owner, new ExchangeSubmitRunnable(this), new EmptyRunnable(this));
         this.owner.exchangeCache.execute(new Void[0]);
      }
   }
}
