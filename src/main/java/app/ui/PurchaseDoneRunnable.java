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
    PhotoCommentActivity.updateLikeState(this.owner.owner.activity);
    try {
      this.owner.owner.activity.likeLayout.setBackgroundResource(
          R.drawable.bottom_btn_nor);
      if (this.owner.owner.item != null) {
        // The "Y" mark and the count kept in title are updated together, then the count text is
        // redrawn from title.
        this.owner.owner.item.author = "Y";
        this.owner.owner.item.title
            = DateFormatter.incrementNumber(this.owner.owner.item.title);
        this.owner.owner.activity.likeCountText.setText(
            DateFormatter.formatThousandsText(this.owner.owner.item.title));
      }
    } catch (Exception e) {}
  }
}
