package app.ui;

import com.ralrenix.mrp.R;

final class UpdateButtonRunnable implements Runnable {
	private ConfirmClickListener2 owner;

	UpdateButtonRunnable(final ConfirmClickListener2 u) {
		owner = u;
	}

	@Override
	public final void run() {
		try {
			owner.holder.activity.likeItem
					.setBackgroundResource(R.drawable.bottom_btn_nor);
			if (owner.holder.activity.detail != null) {
				DetailActivity.markFinished(owner.holder.activity);
				owner.holder.activity.detail.detailText = "Y";
				owner.holder.activity.detail.size = DateFormatter
						.incrementNumber(owner.holder.activity.detail.size);
				owner.holder.activity.likeText
						.setText(DateFormatter
								.formatThousandsText(owner.holder.activity.detail.size));
			}
		} catch (final Exception e2) {
		}
	}
}
