package app.ui;

import com.ralrenix.mrp.R;

/**
 * The like went through: marks the mission liked, counts it and makes the caller reload on back.
 */
final class ConditionalTaskCallback implements Runnable {
    private ConditionalTaskClickListener owner;

    ConditionalTaskCallback(ConditionalTaskClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CartActivity activity = owner.holder.activity;
        activity.refreshNeeded = true;
        activity.item1Layout.setBackgroundResource(R.drawable.bottom_btn_nor);
        owner.holder.product.detailText = "Y";
        owner.holder.product.size = DateFormatter.incrementNumber(owner.holder.product.size);
        activity.bottomText.setText(DateFormatter.formatThousandsText(owner.holder.product.size));
    }
}
