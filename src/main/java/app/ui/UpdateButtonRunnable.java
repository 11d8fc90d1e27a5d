/*
 * Updates the like button on the details screen. It resets the button's background. When detail
 * exists, it also marks detail as "Y", increments its size and shows the new count with thousands
 * formatting.
 */
package app.ui;

import com.ralrenix.mrp.R;

final class UpdateButtonRunnable implements Runnable {
	private ConfirmClickListener2 owner;

	UpdateButtonRunnable(final ConfirmClickListener2 u) {
		owner = u;
	}

	@Override
	public final void run() {
		// Any exception silently stops the rest of the update, and the steps already done stay
		// applied.
		try {
			owner.holder.owner.likeItem
					.setBackgroundResource(R.drawable.bottom_btn_nor);
			if (owner.holder.owner.detail != null) {
				AdvertisingDetailsActivity.access$4700(owner.holder.owner);
				owner.holder.owner.detail.detailText = "Y";
				owner.holder.owner.detail.size = DateFormatter
						.incrementNumber(owner.holder.owner.detail.size);
				owner.holder.owner.likeText
						.setText(DateFormatter
								.formatThousandsText(owner.holder.owner.detail.size));
			}
		} catch (final Exception e2) {
		}
	}
}
