package app.ui;

import com.ralrenix.mrp.R;

final class UpdateStatusRunnable implements Runnable {
   private LaunchTaskListener owner;
   UpdateStatusRunnable(LaunchTaskListener owner) {
      this.owner = owner;
   }
   @Override
   public final void run() {
      // Any failure is only logged. When entry is non-null, its status becomes "Y" and its
      // incremented count is shown in likeText.
      try {
         ItemDetailActivity.access$4700(owner.detail.activity);
         owner.detail.activity.likeItem.setBackgroundResource(R.drawable.bottom_btn_nor);
         if (owner.detail.activity.entry != null) {
            owner.detail.activity.entry.status = "Y";
            owner.detail.activity.entry.count = DateFormatter.incrementNumber(owner.detail.activity.entry.count);
            owner.detail.activity.likeText.setText(DateFormatter.formatThousandsText(owner.detail.activity.entry.count));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
