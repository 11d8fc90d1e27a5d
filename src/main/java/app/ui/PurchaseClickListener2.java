package app.ui;

import android.view.View;

final class PurchaseClickListener2 implements View.OnClickListener {

  RequestTask task;

  ItemBindRunnable owner;

  PurchaseClickListener2(final ItemBindRunnable u) {
    this.owner = u;
  }

  @Override
  public final void onClick(View v) {
    // PurchaseSuccessRunnable3 sets productStock to "Y", so an item already marked sends no second
    // request.
    if ("Y".equals(owner.item.productStock)) {
      return;
    }
    // The task is kept in a field so the callbacks created with this listener can reach it.
    this.task = new RequestTask(DianboxDetailActivity.getInstance(),
        this.owner.holder.index, new PurchaseSuccessRunnable3(this),
        new ShowInfoDialogRunnable(this));
    this.task.execute();
  }
}
