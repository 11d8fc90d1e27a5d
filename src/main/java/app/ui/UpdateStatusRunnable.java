package app.ui;

import com.ralrenix.mrp.R;

final class UpdateStatusRunnable implements Runnable {
   private LaunchTaskListener owner;
   UpdateStatusRunnable(LaunchTaskListener owner) {
      this.owner = owner;
   }
   @Override
   public final void run() {
      // Any failure is only logged. When the detail is non-null, its status becomes "Y" and its
      // incremented count is shown in likeText.
      try {
         LotteryDetailActivity.markNeedsRefresh(owner.detail.owner);
         owner.detail.owner.likeItem.setBackgroundResource(R.drawable.bottom_btn_nor);
         if (owner.detail.owner.detail != null) {
            owner.detail.owner.detail.status = "Y";
            owner.detail.owner.detail.likeCount = DateFormatter.incrementNumber(owner.detail.owner.detail.likeCount);
            owner.detail.owner.likeText.setText(DateFormatter.formatThousandsText(owner.detail.owner.detail.likeCount));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
