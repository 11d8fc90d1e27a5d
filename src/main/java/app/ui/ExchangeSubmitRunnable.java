/*
 * Runs after the IndexMapTask succeeds: builds a CodeTask from the "exchange" entry of that task's
 * indexMap plus the point and money inputs, keeps it in exchangeState and starts it.
 */
package app.ui;

final class ExchangeSubmitRunnable implements Runnable {
   final ExchangeClickListener owner;

   ExchangeSubmitRunnable(ExchangeClickListener owner) {
      this.owner = owner;
   }

   public final void run() {
      // Reads exchangeCache.indexMap, so it must run only after that task has filled the map.
      this.owner.owner.exchangeState = new CodeTask(this.owner.owner, this.owner.owner.exchangeCache.indexMap.get("exchange"), this.owner.owner.pointInput.getText().toString(), this.owner.owner.moneyInput.getText().toString(), new ExchangeToastRunnable(this), new ToastRunnable(this));
      this.owner.owner.exchangeState.execute(new Void[0]);
   }
}
