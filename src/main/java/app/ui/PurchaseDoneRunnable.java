package app.ui;

import com.ralrenix.mrp.R;

/**
 * Runs after a successful request: it refreshes the like state, then marks the item and raises its
 * shown count.
 */
final class PurchaseDoneRunnable implements Runnable {

  private RequestClickListener owner;

  PurchaseDoneRunnable(final RequestClickListener u) {
    this.owner = u;
  }

  @Override
  public final void run() {
    this.owner.owner.parent.dataChanged = true;
    try {
      this.owner.owner.parent.likeLayout.setBackgroundResource(
          R.drawable.bottom_btn_nor);
      if (this.owner.owner.comment != null) {
        // The "Y" mark (extraOne) and the count kept in address are updated together, then the
        // count text is redrawn from address.
        this.owner.owner.comment.extraOne = "Y";
        this.owner.owner.comment.address
            = DateFormatter.incrementNumber(this.owner.owner.comment.address);
        this.owner.owner.parent.likeCountText.setText(
            DateFormatter.formatThousandsText(this.owner.owner.comment.address));
      }
    } catch (Exception e) {}
  }
}
