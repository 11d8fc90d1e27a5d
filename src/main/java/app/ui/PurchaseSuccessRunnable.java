package app.ui;

import com.ralrenix.mrp.R;

final class PurchaseSuccessRunnable implements Runnable {
    private BuyClickListener owner;

    PurchaseSuccessRunnable(BuyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            LockScreenController.access$5200(owner.owner.parent);
            owner.owner.parent.detail.setBackgroundResource(R.drawable.bottom_btn_nor);
            // Status and count change only when a task is attached; any exception here is
            // swallowed.
            if (owner.owner.task != null) {
                owner.owner.task.status = "Y";
                // option holds the count as text; it is incremented, then shown with thousands
                // formatting.
                owner.owner.task.option = DateFormatter.incrementNumber(owner.owner.task.option);
                owner.owner.parent.currentCount.setText(DateFormatter.formatThousandsText(owner.owner.task.option));
            }
        } catch (Exception e) {
        }
    }
}
