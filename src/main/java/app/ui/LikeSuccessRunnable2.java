/*
 * Runs after a like request succeeds: marks the item liked, increments its like count, and
 * refreshes the button background and count text.
 */
package app.ui;

import com.ralrenix.mrp.R;

final class LikeSuccessRunnable2 implements Runnable {
	private LikeClickListener2 owner = null;

	LikeSuccessRunnable2(final LikeClickListener2 newOwner) {
		owner = newOwner;
	}

	@Override
	public final void run() {
		try {
			AppProvider.access$6100(owner.holder.holder);
			owner.holder.holder.item1Layout
					.setBackgroundResource(R.drawable.bottom_btn_nor);
			// A null item skips the status and count update, but the background still changes.
			if (owner.holder.item != null) {
				owner.holder.item.status = "Y";
				owner.holder.item.likeCount = DateFormatter
						.incrementNumber(owner.holder.item.likeCount);
				owner.holder.holder.pointsText.setText(DateFormatter
						.formatThousandsText(owner.holder.item.likeCount));
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
