package app.ui;

import com.ralrenix.mrp.R;

/**
 * Runs after a successful request: it marks the item, then raises the count shown on the holder.
 */
final class PurchaseSuccessRunnable3 implements Runnable {

  private PurchaseClickListener2 owner;

  PurchaseSuccessRunnable3(final PurchaseClickListener2 u) {
    this.owner = u;
  }

  @Override
  public final void run() {
    try {
      this.owner.owner.holder.refreshNeeded = true;
      this.owner.owner.holder.likeLayout.setBackgroundResource(
          R.drawable.bottom_btn_nor);
      if (this.owner.owner.item != null) {
        // "Y" here is what PurchaseClickListener2 checks to block a repeat. The count lives in
        // productSeller and is incremented, then redrawn.
        this.owner.owner.item.productStock = "Y";
        this.owner.owner.item.productSeller
            = DateFormatter.incrementNumber(this.owner.owner.item.productSeller);
        this.owner.owner.holder.likeCountText.setText(
            DateFormatter.formatThousandsText(this.owner.owner.item.productSeller));
      }
    } catch (Exception e) {}
  }
}
