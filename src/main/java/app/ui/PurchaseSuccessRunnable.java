package app.ui;

import com.ralrenix.mrp.R;

final class PurchaseSuccessRunnable implements Runnable {
    private ButtonClickListener owner;

    PurchaseSuccessRunnable(ButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            owner.owner.fragment.missionDone = true;
            owner.owner.fragment.item1Layout.setBackgroundResource(R.drawable.bottom_btn_nor);
            // The liked flag and count change only when a product is bound; any exception here is
            // swallowed.
            if (owner.owner.product != null) {
                owner.owner.product.detailText = "Y";
                // size holds the like count as text; it is incremented, then shown with thousands
                // formatting.
                owner.owner.product.size = DateFormatter.incrementNumber(owner.owner.product.size);
                owner.owner.fragment.likeLabel.setText(DateFormatter.formatThousandsText(owner.owner.product.size));
            }
        } catch (Exception e) {
        }
    }
}
